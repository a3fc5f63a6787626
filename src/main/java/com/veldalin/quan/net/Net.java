/*
 * Eagerly created singleton BaseNet<Api>; Net.api() returns its shared proxy, whose relative Api
 * paths resolve against this HTTPS base URL, and addHttpConfig only calls the base setup.
 */
package com.veldalin.quan.net;

import com.veldalin.quan.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class Net extends BaseNet<Api> {
    private static Net INSTANCE = new Net();

    private Net() {
    }

    public static Api api() {
        return get().getApi();
    }

    public static Net get() {
        return INSTANCE;
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        super.addHttpConfig(builder);
    }

    @Override
    public String getDefaultBaseUrl() {
        return "https://203.0.113.20:2008/api/veldalin/";
    }
}
