// Stand-in for the ad SDK com.hhjz.adlib (not served by any registry): the ad callback.
package com.hhjz.adlib.adUtils.interceptors;

public interface ADSDKListener {
    void success();

    void show();

    void skip();

    void error(int code, String msg);
}
