// Stand-in for the ad SDK com.hhjz.adlib (not served by any registry). No ad is fetched or shown:
// every ad "plays" at once and reports show() then success() on the main thread. The server values
// come from system properties "kuai.ad.<key>" (e.g. -Dkuai.ad.cdSdk=1); the all-ads switch from
// "kuai.ad.allSwitch" (default true).
package com.hhjz.adlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class HHADSDK {
    public static String getServerValueByKey(Context context, String key) {
        return System.getProperty("kuai.ad." + key, "");
    }

    public static boolean getAllSwitch(Context context) {
        return Boolean.parseBoolean(System.getProperty("kuai.ad.allSwitch", "true"));
    }

    public static void loadInner(Context context, String code, String title, ADSDKListener listener) {
        play(listener);
    }

    public static void loadReward(Context context, String code, String title, ADSDKListener listener) {
        play(listener);
    }

    public static void loadFeed(Context context, FrameLayout frameLayout, String code, String title, ADSDKListener listener) {
        play(listener);
    }

    public static void loadSplash(Context context, FrameLayout frameLayout, String code, String title, int width, int height, ADSDKListener listener) {
        play(listener);
    }

    private static void play(ADSDKListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.show();
            listener.success();
        });
    }
}
