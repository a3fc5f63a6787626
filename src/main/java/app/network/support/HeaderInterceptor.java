/*
 * Adds every entry of its public header map to each outgoing request and logs the method and URL
 * under the NetRequest tag. The map is read on every request, so edits to it take effect on the
 * next call.
 */
package app.network.support;

import androidx.annotation.NonNull;

import logging.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    public Map<String, String> headers = new HashMap();

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Headers.Builder newHeadersBuilder = chain.request().headers().newBuilder();
        // add() keeps any header of the same name already on the request, so both values are sent.
        // HashMap iteration order is unspecified.
        for (String headerKey : headers.keySet()) {
            String value = headers.get(headerKey);
            if (value == null) {
                value = "";
            }
            newHeadersBuilder.add(headerKey, value);
        }
        Request request = chain.request().newBuilder().headers(newHeadersBuilder.build()).build();
        LogUtils.log("NetRequest", request.method() + " " + request.url().toString());
        return chain.proceed(request);
    }
}
