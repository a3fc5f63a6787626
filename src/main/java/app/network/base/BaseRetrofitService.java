/*
 * Builds and caches one Retrofit proxy for the API interface named by a subclass's type argument,
 * on an OkHttp client that adds app and device headers to every request and logs bodies. A
 * subclass supplies baseUrl() and may add to the client in configureClient(). getService() builds
 * the header interceptor, then the client, then the Retrofit instance, and reuses any of these
 * that is already set. The cached fields are public, so a caller can preset a client, call adapter
 * or converter before the first getService(). resetCache() clears the service, client and
 * interceptor so the next call rebuilds them with fresh header values.
 */
package app.network.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.network.support.HeaderInterceptor;

import com.norberex.kuai.MyApplication;

import java.lang.reflect.ParameterizedType;
import java.net.Proxy;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseRetrofitService<T> {
    /**
     * Cached proxy; null means the next getService() builds it.
     */
    public T service;
    public Class<T> serviceClass;
    public CallAdapter.Factory callAdapterFactory;
    public Converter.Factory converterFactory;
    public OkHttpClient okHttpClient;
    public HeaderInterceptor headerInterceptor;
    public final String lineSeparator = System.getProperty("line.separator");

    @SuppressWarnings("unchecked")
    public BaseRetrofitService() {
        // Reads the type argument from the direct superclass declaration, so VeldalinApiService
        // extends BaseRetrofitService<UserApi> yields UserApi.class. A subclass that is itself
        // generic in T, or that extends another subclass, makes one of these casts fail with
        // ClassCastException.
        serviceClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract String baseUrl();

    public abstract void configureClient(OkHttpClient.Builder builder);

    /**
     * callAdapterFactory and converterFactory are left in place. Only the header values, token
     * included, are rebuilt on the next getService().
     */
    public void resetCache() {
        this.service = null;
        this.okHttpClient = null;
        this.headerInterceptor = null;
    }

    public T getService() {
        if (service == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger(this));
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            if (okHttpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Header values are read once, here. 'time' holds the moment the interceptor was
                // built, not the send time. A token saved after this point is not sent until
                // resetCache() runs or the map is edited.
                if (headerInterceptor == null) {
                    headerInterceptor = new HeaderInterceptor();
                    Context appContext = MyApplication.getContext();
                    // Stays empty if the package lookup fails, so the version header is then sent
                    // as an empty string.
                    String appVersion = "";
                    try {
                        appVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    headerInterceptor.headers.put("version", appVersion);
                    headerInterceptor.headers.put("platform", "Android");
                    headerInterceptor.headers.put("device", Build.MODEL + "");
                    headerInterceptor.headers.put("time", System.currentTimeMillis() + "");
                    // Holds whatever the splash screen's OAID lookup stored before this runs;
                    // HeaderInterceptor turns a null value into an empty header.
                    headerInterceptor.headers.put("oaid", MyApplication.oaid);
                    headerInterceptor.headers.put("packageName", MyApplication.getContext().getPackageName());
                    headerInterceptor.headers.put("type", "1");
                    headerInterceptor.headers.put("channel", "1");
                    headerInterceptor.headers.put("androidVersionCode", VersionUtils.getVersionCode(MyApplication.getContext()) + "");
                    headerInterceptor.headers.put("androidSysVersion", Build.VERSION.RELEASE + "");

                    String token = MyApplication.getContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("token", "");
                    // With no saved token, the authorization header is left out entirely rather
                    // than sent empty.
                    if (!TextUtils.isEmpty(token)) {
                        headerInterceptor.headers.put("authorization", token);
                    }

                }
                builder.addInterceptor(headerInterceptor);
                HttpLoggingInterceptor bodyLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                // Keep the auth token out of the request log
                bodyLoggingInterceptor.redactHeader("authorization");
                builder.addInterceptor(bodyLoggingInterceptor);

                // Runs after the two interceptors are added, so interceptors a subclass adds run
                // after them and see the headers already set.
                configureClient(builder);
                // Requests bypass any system proxy setting.
                okHttpClient = builder.proxy(Proxy.NO_PROXY).build();
            }
            retrofitBuilder.client(okHttpClient).baseUrl(baseUrl());
            if (callAdapterFactory == null) {
                callAdapterFactory = RxJava2CallAdapterFactory.create();
            }
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            // Scalars is registered before the configurable converter, and Retrofit asks factories
            // in order. String and primitive bodies therefore go through scalars, and everything
            // else falls to Gson or the preset converter.
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            if (converterFactory == null) {
                converterFactory = GsonConverterFactory.create();
            }
            retrofitBuilder.addConverterFactory(converterFactory);
            service = retrofitBuilder.build().create(serviceClass);
        }
        return service;
    }
}
