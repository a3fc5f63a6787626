/*
 * Keeps one eagerly created instance; api() returns that instance's getApi() result, and
 * getDefaultBaseUrl gives a fixed base URL. ServerApi.aliSign10 sends through it.
 */
package com.veldalin.quan.net;

import com.veldalin.quan.net.utils.BaseNet;

import okhttp3.OkHttpClient;

public class TestNet extends BaseNet<Api> {
    private static TestNet  INSTANCE = new TestNet();

    private TestNet() {

    }

    public static Api api() {
        return get().getApi();
    }

    public static TestNet get() {
        return INSTANCE;
    }

    @Override
    public String getDefaultBaseUrl() {
        return "http://10.0.0.7:8090/api/platform/";
    }

    @Override
    public void addHttpConfig(OkHttpClient.Builder builder) {
        // Leaves BaseNet's client setup unchanged.
        super.addHttpConfig(builder);
    }

}
