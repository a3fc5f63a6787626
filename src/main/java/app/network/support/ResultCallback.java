/*
 * Receives the outcome of a JsonResponseCallback: a parsed result, or a code, a message and
 * optional content.
 */
package app.network.support;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(String code, String msg, String content);
}
