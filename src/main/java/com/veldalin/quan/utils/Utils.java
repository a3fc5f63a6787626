/*
 * Assorted app helpers: touch listeners that shrink a view while it is pressed, registration of an
 * audio file in MediaStore as the default ringtone, and share intents that expose files through
 * FileProvider content URIs. The class also sends analytics events through MobclickAgent and
 * checks time windows against timestamps kept in SharePreferenceUtils. isHuawei reads the flavor
 * from ChargeSdk, and the two agreement URL builders use it to set their recommended parameter.
 * The class holds no fields of its own.
 */
package com.veldalin.quan.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.umeng.analytics.MobclickAgent;
import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public static void addClickScale(View view) {

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("addClickScale_ACTION_DOWN");
                        view.setScaleX(0.9f);
                        view.setScaleY(0.9f);
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("addClickScale_ACTION_UP");
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        break;
                }

                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs after the scale change.
                return false;
            }
        });

    }

    /**
     * Same press scaling as addClickScale, plus rotating bangView by -43 degrees while pressed and
     * back to 0 on release; both views reset together on ACTION_UP.
     */
    public static void addWoodScale(View view, View bangView) {

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("addClickScale_ACTION_DOWN");
                        view.setScaleX(0.9f);
                        view.setScaleY(0.9f);
                        bangView.setRotation(-43.0f);
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("addClickScale_ACTION_UP");
                        bangView.setRotation(0f);
                        view.setScaleX(1.0f);
                        view.setScaleY(1.0f);
                        break;
                }

                return false;
            }
        });

    }

    public static void setRing(Context context, int type, String filePath, String title) {
        File file = new File(filePath);

        ContentValues values = new ContentValues();
        // 媒体文件在SD卡中的完整路径
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // 媒体文件的标题
        values.put(MediaStore.MediaColumns.TITLE, title);
        // 媒体文件的MIME类型
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // 是否是提示音,如果是则置为true
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        // A new record is inserted flagged for every audio use; an existing record has these flags
        // overwritten below, so only the ringtone flag stays true.
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        Uri savedUri;
        Cursor cursor = null;
        ContentResolver cr = context.getContentResolver();
        // 获取供外部访问的Uri
        Uri base = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // 按文件路径查询是否已有记录

        cursor = cr.query(base, null, MediaStore.MediaColumns.DATA + "=?", new String[]{filePath}, null);
        // The lookup by full path decides between update and insert, so calling twice for the same
        // file updates the found record instead of inserting another one.
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            // 已存在，更新该记录
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            cr.update(base, values, MediaStore.MediaColumns.DATA + "=?", new String[]{filePath});
            // The existing row's URI is rebuilt from its _ID, the same form that insert returns
            // for a new row.
            savedUri = ContentUris.withAppendedId(base, Long.valueOf(id));
        } else {
            savedUri = cr.insert(base, values);
        }
        cursor.close();
        // Whichever URI was obtained becomes the system default phone ringtone; writing this
        // setting requires the app to hold the WRITE_SETTINGS permission.
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, savedUri);
        ToastUtil.showToast(context, "设置铃声成功！");
    }


    public static void postClickEvent(Context context, String event) {
        if (context != null) {
            // A null context skips the event. The attribute map is passed as null, so only the
            // event name is recorded.
            MobclickAgent.onEventObject(context, event, null);
        }
    }

    public static void postEvent(String event, HashMap<String, Object> params) {
        if (params != null) {
            JSONObject json = new JSONObject();
            for (String key : params.keySet()) {
                try {
                    json.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * 是否是华为市场
     */
    public static boolean isHuawei() {
        // True for either the huawei or the honor flavor; the flavor is fetched from ChargeSdk on
        // each check.
        return "huawei".equals(ChargeSdk.getInstance().getSdkBuilder().getFlavor())|| "honor".equals(ChargeSdk.getInstance().getSdkBuilder().getFlavor());
    }

    public static void shareFile(Context context, String file) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // NEW_TASK lets startActivity work from a non-activity context such as the application
        // context.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        shareIntent.putExtra(Intent.EXTRA_STREAM, toUri(context, file));
        shareIntent.setType("*/*");    // 分享发送的数据类型
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));    // 选择分享
    }

    /**
     * 分享视频
     */
    public static void shareVideo(Context context, String file) {
        // This intent has no NEW_TASK flag, so the context passed must be an activity for
        // startActivity to succeed.
        Uri videoUri = toUri(context, file); // 转化为uri
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        shareIntent.setType("audio/*");
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));    // 选择分享

    }


    // 通过FileProvider生成文件的content Uri
    public static Uri toUri(Context context, String path) {

        // The authority is the package name plus ".provider". FileProvider.getUriForFile throws
        // IllegalArgumentException when no provider with that authority is configured or the path
        // lies outside its configured paths.
        return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider",
                new File(path));
    }

    // 通知相册更新
    public static void notifyGallery(Context context, File file) {
        // Asks the media scanner to index the file so galleries see it; no MIME type or completion
        // callback is passed.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }

    /**
     * 判断数组是否为空
     */
    public static <T> boolean isEmptyArray(T[] arr) {
        // Null and zero length both count as empty; the Collection overload below applies the same
        // rule to size().
        if (null == arr || arr.length == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isEmptyArray(Collection collection) {
        if (null == collection || collection.size() == 0) {
            return true;
        }
        return false;
    }

    public static String getWorkName(int num, int page) {
        // Joins the two numbers with a hyphen, e.g. 3 and 2 give "3-2".
        return String.valueOf(num) + "-" + page;
    }

    public static long getProtectDays(Context context) {
        long timestamp = SharePreferenceUtils.getFirstProtectTime(context);
        long day = 1;
        // A stored time of 0 counts as day 1. Otherwise the result is whole elapsed days plus one:
        // 36 hours after the first time gives 1 + 1 = 2, and under 24 hours gives 1.
        if (timestamp != 0) {
            long dayTime = System.currentTimeMillis() - timestamp;
            day = (int) (dayTime / (24 * 60 * 60 * 1000) + 1);
        }
        return day;
    }

    /**
     * 保护应用开关
     */
    public static boolean getProtectSwitch(Context context) {
        long lastOpenTime = SharePreferenceUtils.getProtectTime(context);
        long interval = System.currentTimeMillis() - lastOpenTime;
        // True while less than three days have passed since the stored time; the L suffix makes
        // the product a long.
        if (interval < 3 * 24 * 3600 * 1000L) {
            return true;
        }
        return false;
    }

    public static boolean getStrongSwitch(Context context) {
        long lastOpenTime = SharePreferenceUtils.getStrongTime(context);
        long interval = System.currentTimeMillis() - lastOpenTime;
        // Same check with a 12-hour window, measured against the separate strong timestamp.
        if (interval < 12 * 3600 * 1000L) {
            return true;
        }
        return false;
    }

    public static void showAdAfterShowDialog(final ADPlayerUtils adPlayerUtils) {
        // Posts advertPlay to the main looper with a 300 ms delay, so it runs on the UI thread
        // even when called from another thread, and after work already queued there.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adPlayerUtils.advertPlay();
            }
        }, 300);

    }


    public static String getUserServiceUrl(Context context) {
        // recommended ends up 0 for the huawei or honor flavor and 1 otherwise: isHuawei true
        // gives type 1, and since 1 is not 2, the value appended is 0.
        int type = isHuawei() ? 1 : 2;
        StringBuilder builder = new StringBuilder("https://agreement.example/docs/yhxy.html");
        builder.append("?appName=").append(context.getString(R.string.app_name));

        builder.append("&appTheme=").append("示例科技有限公司");
        builder.append("&recommended=").append(type == 2 ? 1 : 0);
        return builder.toString();
    }

    public static String getSecretServiceUrl(Context context) {
        // Builds the same query as getUserServiceUrl on a different base page.
        int type = isHuawei() ? 1 : 2;
        StringBuilder builder = new StringBuilder("https://agreement.example/docs/ysxy.html");
        builder.append("?appName=").append(context.getString(R.string.app_name));
        builder.append("&appTheme=").append("示例科技有限公司");
        builder.append("&recommended=").append(type == 2 ? 1 : 0);
        return builder.toString();
    }


}
