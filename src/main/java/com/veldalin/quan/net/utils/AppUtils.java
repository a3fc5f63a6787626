package com.veldalin.quan.net.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Device and app values sent with the login.
 */
public class AppUtils {

    /**
     * The channel the app is published on; the host app sends channel 1 as well.
     */
    public static int getChannelId() {
        return 1;
    }

    /**
     * Empty when the device gives no IMEI (current Android versions never do to apps).
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
