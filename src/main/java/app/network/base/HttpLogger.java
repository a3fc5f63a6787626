package app.network.base;

import logging.LogUtils;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Request log of one service, tagged with the service's class name.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    public final BaseRetrofitService service;

    public HttpLogger(BaseRetrofitService service) {
        this.service = service;
    }

    @Override
    public void log(String message) {
        LogUtils.log(service.getClass().getSimpleName(), message);
    }
}
