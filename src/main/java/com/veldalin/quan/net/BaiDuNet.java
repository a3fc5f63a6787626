/*
 * Eagerly created singleton BaseNet<Api> bound to the map service host, so api() returns the Api
 * proxy built by the shared INSTANCE, and addHttpConfig only defers to the base setup.
 */
package com.veldalin.quan.net;

import com.veldalin.quan.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class BaiDuNet extends BaseNet<Api> {
    private static BaiDuNet INSTANCE = new BaiDuNet();

    private BaiDuNet() {
    }

    public static Api api() {
        return get().getApi();
    }

    public static BaiDuNet get() {
        return INSTANCE;
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);
    }

    @Override
    public String getDefaultBaseUrl() {
        return "https://api.map.baidu.com/";
    }
}
