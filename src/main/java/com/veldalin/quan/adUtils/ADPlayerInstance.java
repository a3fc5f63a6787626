/*
 * Wraps the HHADSDK loaders for feed, interstitial, reward video and splash ads behind one lazily
 * created shared instance. Each show method builds a placement id by putting a type prefix ("xxl",
 * "cp", "sp" or "kp") before the numeric code. It then hands the SDK an anonymous ADSDKListener
 * that forwards success, show, error and skip to the caller's listener, skipping it when it is
 * null, so callers may pass null. The only mutable state is lastAdTime, which showInnerDelay uses
 * to drop interstitial requests that come too close together.
 */
package com.veldalin.quan.adUtils;

import android.content.Context;
import android.widget.FrameLayout;

import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class ADPlayerInstance {
    /**
     * Stays null until the first getInstance call creates the object.
     */
    private static ADPlayerInstance instance;

    private ADPlayerInstance() {
    }

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check stops
     * two threads that both saw null from each creating their own instance.
     */
    public static ADPlayerInstance getInstance() {
        if (instance == null) {
            synchronized (ADPlayerInstance.class) {
                if (instance == null) {
                    instance = new ADPlayerInstance();
                }
            }
        }
        return instance;
    }

    /**
     * 展示信息流广告
     *
     * @param code　广告位置
     */
    public void showFeed(Context context, FrameLayout frameLayout, int code, String title, final ADSDKListener listener) {
        // The placement id is the prefix "xxl" joined with the code, so code 3 gives "xxl3". The
        // ad is rendered into the given frameLayout.
        HHADSDK.loadFeed(context, frameLayout, "xxl" + code, title, new ADSDKListener() {
            @Override
            public void success() {
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void show() {
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void error(int code, String message) {
                if (listener != null) {
                    listener.error(code, message);
                }
            }

            @Override
            public void skip() {
                if (listener != null) {
                    listener.skip();
                }
            }
        });
    }

    /**
     * 插屏广告
     *
     * @param code      广告位置
     */
    public void showInner(Context context, int code, String title, final ADSDKListener listener) {
        // Interstitial placement ids use the prefix "cp"; code 5, as used by ADPlayerUtils, gives
        // "cp5".
        HHADSDK.loadInner(context, "cp" + code, title, new ADSDKListener() {
            @Override
            public void success() {
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void show() {
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void error(int code, String message) {
                if (listener != null) {
                    listener.error(code, message);
                }
            }

            @Override
            public void skip() {
                if (listener != null) {
                    listener.skip();
                }
            }
        });
    }

    /**
     * 插屏广告
     *
     * @param code      广告位置
     */
    private long lastAdTime = 0;
    /**
     * Shares one lastAdTime across all callers. Calls at 1000 ms and 1400 ms differ by 400, which
     * is at most 500, so the second returns without loading and without any listener callback. A
     * call at 1501 ms differs by 501 and goes through.
     */
    public void showInnerDelay(Context context, int code, String title, final ADSDKListener listener) {
        long currentTime = System.currentTimeMillis();
        // Because lastAdTime starts at 0, the first call always passes, since the current epoch
        // time is far above 500.
        if ((currentTime - lastAdTime) <= 500) {
            return;//距离上一次展示时间不超过500毫秒，过滤掉，不展示广告
        }
        // The time is stored before loading, so the 500 ms window counts from the request. A load
        // that later fails still blocks the next request for that window.
        lastAdTime = currentTime;
        HHADSDK.loadInner(context, "cp" + code, title, new ADSDKListener() {
            @Override
            public void success() {
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void show() {
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void error(int code, String message) {
                if (listener != null) {
                    listener.error(code, message);
                }
            }

            @Override
            public void skip() {
                if (listener != null) {
                    listener.skip();
                }
            }
        });
    }

    /**
     * 激励视频广告
     *
     * @param code      广告位置
     */
    public void showReward(Context context, int code, String title, final ADSDKListener listener) {
        // Reward video placement ids use the prefix "sp"; ADPlayerUtils passes code 1, giving
        // "sp1".
        HHADSDK.loadReward(context, "sp" +code, title, new ADSDKListener() {
            @Override
            public void success() {
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void show() {
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void error(int code, String message) {
                if (listener != null) {
                    listener.error(code, message);
                }
            }

            @Override
            public void skip() {
                if (listener != null) {
                    listener.skip();
                }
            }
        });
    }

    /**
     * 开屏广告
     *
     * @param code      广告位置
     */
    public void showSplash(Context context, FrameLayout frameLayout, int code, final ADSDKListener listener) {
        // The title is fixed to "开屏", and the full screen width and height from UIUtils are passed
        // as the requested ad size.
        HHADSDK.loadSplash(context, frameLayout, "kp" + code, "开屏", UIUtils.getScreenWidth(context), UIUtils.getScreenHeight(context), new ADSDKListener() {
            @Override
            public void success() {
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void show() {
                if (listener != null) {
                    listener.show();
                }
            }

            @Override
            public void error(int code, String message) {
                if (listener != null) {
                    listener.error(code, message);
                }
            }

            @Override
            public void skip() {
                if (listener != null) {
                    listener.skip();
                }
            }
        });
    }
}
