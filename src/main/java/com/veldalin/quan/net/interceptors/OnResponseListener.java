package com.veldalin.quan.net.interceptors;

/**
 * Result of a ServerApi call. onSuccess gets a bean, the raw content text, a JSONArray or null;
 * onError gets the code, the server message (shown to the user) and the content, if any.
 */
public interface OnResponseListener<T> {
    void onSuccess(T data);

    void onError(String code, String message, String content);
}
