package com.veldalin.quan.net.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.utils.SharePreferenceUtils;

import java.lang.reflect.ParameterizedType;

import app.config.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * One OkHttp client and Retrofit api of type T per subclass, built on first use and again when
 * the base URL setting changes. clear() drops them, so the next call builds them again. Every
 * request carries the stored login token as "authorization" when there is one.
 */
public abstract class BaseNet<T> {
    private T api;
    private String baseUrl;

    public abstract String getDefaultBaseUrl();

    public void addHttpConfig(OkHttpClient.Builder builder) {
        builder.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            String token = ChargeSdk.getAppContext() == null ? "" : SharePreferenceUtils.getToken(ChargeSdk.getAppContext());
            if (!TextUtils.isEmpty(token)) {
                request.header("authorization", token);
            }
            return chain.proceed(request.build());
        });
    }

    @SuppressWarnings("unchecked")
    public synchronized T getApi() {
        String url = AppConfig.baseUrl(getDefaultBaseUrl());
        if (api == null || !url.equals(baseUrl)) {
            baseUrl = url;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            addHttpConfig(builder);
            Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(builder.build())
                    // As on Android, replies are delivered on the main thread.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(clazz);
        }
        return api;
    }

    public synchronized void clear() {
        api = null;
    }
}
