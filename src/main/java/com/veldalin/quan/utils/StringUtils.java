/*
 * Static helpers that turn numbers and byte sizes into display text, pick a camera folder by
 * device maker and model, and read app data. The app data is an asset text file, this app's
 * signing certificate bytes, and the RSA modulus taken from certificate bytes. getRandomId keeps a
 * 16-character id in SharePreferenceUtils, so later calls return the stored value. The amount and
 * size formatters use DataUtils for their arithmetic. The storage paths are fixed strings built
 * from external storage when the class loads.
 */
package com.veldalin.quan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类的描述: 字符集合相关工具类
 */
public class StringUtils {

    /**
     * Built once at class load from the external storage root; getCameraFolder chooses among these
     * paths.
     */
    private static final String ROOT_CAMERA_PATH_BASE = Environment.getExternalStorageDirectory() + File.separator + "DCIM";

    private static final String ROOT_CAMERA_PATH = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";

    /**
     * Camera folder with a Chinese name directly under the storage root, used for one vivo model.
     */
    private static final String ROOT_CHINESE_CAMERA_PATH = Environment.getExternalStorageDirectory() + File.separator + "相机";

    private static final String ROOT_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "";

    /**
     * 过滤特殊字符
     */
    public static String replaceBlank(String str) {
        // Null input yields an empty string rather than null. The pattern's \s* already covers
        // tabs and line breaks, so every whitespace character is removed, e.g. "a b\n c" becomes
        // "abc".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String getAmountText(double value) {
        // Whole amounts print with no decimals: 12.0 scaled by 100 through DataUtils.mul gives
        // 1200, a multiple of 100, so the int cast yields "12". 12.5 gives 1250 and falls to the
        // two-decimal branch, which gives "12.50".
        if (DataUtils.mul(value, 100).doubleValue() % 100 == 0) {
            return ((int) value) + "";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

            return decimalFormat.format(value * 100D / 100D);
        }
    }

    /**
     * integer格式转换成带小数点的格式
     */
    public static String getCountByInteger(int count) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String result = null;
        double value;
        // Counts of 10000 and up are shown in units of ten thousand with one decimal, rounded half
        // up: 12500 gives 1.25, shown as "1.3w", while 9999 stays "9999".
        if (count >= 10 * 1000) {
            value = count / 10000.0;
            result = decimalFormat.format(value) + "w";
        } else {
            result = count + "";
        }
        return result;
    }

    public static String getCameraFolder(){
        String path = ROOT_CAMERA_PATH;
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer is lowercased before matching but the model is compared exactly, so
        // only the listed spellings of each model match; other makers and models keep the
        // DCIM/Camera default.
        if (manufacturer != null && manufacturer.length() > 0) {
            manufacturer = manufacturer.toLowerCase();
            String model = Build.MODEL;
            switch (manufacturer) {
                case "xiaomi":


                    break;
                case "vivo":
                    if ("vivo X9".equals(model)) {
                        path = ROOT_CHINESE_CAMERA_PATH;

                    } else if ("vivo y66".equals(model) || "vivo Y66".equals(model)) {
                        path = ROOT_CAMERA_PATH_BASE;
                    }
                    break;


            }
        }
        System.out.println("返回相册地址====="+path);
        return path;
    }


    public static String getGifPath(String value) {
        // Builds an asset-folder URI by appending .gif to the name, so "loading" maps to
        // loading.gif in the app's assets.
        return "file:///android_asset/" + value + ".gif";
    }


    /**
     * 保留两位小数显示，小数部分为.00时只显示整数部分
     */
    public static String getBigMoneyFormat(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Formats with two fixed decimals, then strips a trailing .00: 3.0 formats as "3.00" and
        // returns "3", while 3.456 returns "3.46".
        String valueText = decimalFormat.format(value);
        if (!TextUtils.isEmpty(valueText) && valueText.endsWith(".00")) {
            return valueText.replace(".00", "");
        } else {
            decimalFormat = new DecimalFormat("#0.00");
            valueText = decimalFormat.format(value);
            return valueText;
        }
    }

    /**
     * 获取随机参数
     */
    public static String getRandomId(Context context) {
        // A stored non-empty id wins, so a new id is generated only while none is stored.
        if (!TextUtils.isEmpty(SharePreferenceUtils.getRandomId(context))) {
            return SharePreferenceUtils.getRandomId(context);
        } else {
            String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            Random random = new Random();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < 16; i++) {
                // nextInt(62) yields 0 to 61, exactly the indices of the 62-character alphabet, so
                // each of the 16 positions can draw any letter or digit.
                int number = random.nextInt(62);
                sb.append(str.charAt(number));
            }
            // Saved before returning, so the next call reads the same id back.
            SharePreferenceUtils.saveRandomId(context, sb.toString());
            return sb.toString();
        }
    }

    /**
     * 从证书中取出公钥的modulus部分
     */
    public static String getPublicKey(byte[] certBytes) {
        try {
            // Only CertificateException is caught: bytes that do not parse give null, while a
            // certificate whose key is not RSA throws ClassCastException to the caller.
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certBytes));
            // The modulus in decimal, as the JDK's text form of the key shows it after "modulus: ",
            // read from the key itself: other providers' text forms have no such label.
            String modulus = ((RSAPublicKey) certificate.getPublicKey()).getModulus().toString();
            Log.d("TRACK", modulus);
            return modulus;
        } catch (CertificateException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取本应用的签名数据
     */
    public static byte[] getSign(Context context) {
        // Walks the installed packages to find this app's own entry and returns the bytes of its
        // first signature, which are certificate bytes of the kind getPublicKey parses. Returns
        // null if the package is not in the list.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(64)) {
            if (info.packageName.equals(context.getPackageName())) {
                return info.signatures[0].toByteArray();
            }
        }

        return null;
    }

    public static String readAssetsTxt(Context context, String fileName) {

        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName + ".txt");
            // available() sets the buffer size and a single read() fills it, so the result holds
            // only what that one read returns.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            // Failure returns a fixed message text instead of null, so the caller gets a
            // displayable string.
            return "读取错误，请检查文件名";
        }
    }
    /**
     * 获得文件大小
     */
    public static String getFormatSize(long sizeParm) {
        // Picks the largest unit whose integer quotient is non-zero and truncates: 1536 gives
        // "1kB" and 5000000 gives "4MB". Values under 1024, including negatives, print as bytes.
        long temKB = sizeParm / 1024;
        if (temKB == 0) {
            return sizeParm + "B";
        } else {
            long temMB = sizeParm / (1024 * 1024);
            if (temMB == 0) {
                return temKB + "kB";
            } else {
                long temGB = sizeParm / (1024 * 1024 * 1024);
                if (temGB == 0) {
                    return temMB + "MB";
                } else {
                    // Only the gigabyte case keeps a fraction, dividing by 1073741824.0 (1024
                    // cubed) through DataUtils.div.
                    double sizeGB = DataUtils.div(sizeParm, 1073741824.0);
                    return sizeGB + "GB";
                }
            }
        }
    }

}
