/*
 * Adapts a raw Retrofit ResponseBody call to ResultCallback by reading a JSON envelope with
 * integer code, message and content fields. Code 100 counts as success, and content is handed on
 * as null, as a String, or as an object parsed into responseType. Any other code reports the
 * server's code and message. Failures get synthetic codes: -2 for a non-200 HTTP status or an
 * unreadable body, and -3 for a transport failure.
 */
package app.network.service;

import utils.AppUtils;

import app.network.support.ResultCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JsonResponseCallback implements Callback<ResponseBody> {

    public final ResultCallback resultCallback;
    public final Class responseType;

    public JsonResponseCallback(ResultCallback callback, Class responseType) {
        this.resultCallback = callback;
        this.responseType = responseType;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (resultCallback != null) {
            try {
                if (response.code() == 200) {
                    // string() consumes the body, so it can be read only once.
                    JSONObject resp = new JSONObject(response.body().string());
                    int code = resp.getInt("code");
                    if (code == 100) {
                        // Example: {"code":100,"content":{...}} with responseType User.class
                        // passes the content's JSON text, taken via optString, to
                        // AppUtils.fromJson. With String.class, that text itself is passed on.
                        if (!resp.has("content") || responseType == null) {
                            resultCallback.onSuccess(null);
                        }else if(responseType==String.class){
                            resultCallback.onSuccess(resp.optString("content"));
                        }else{
                            resultCallback.onSuccess(AppUtils.fromJson(resp.optString("content"), responseType));
                        }
                    } else {
                        if (resp.has("content")) {
                            // A missing message field throws JSONException here. That lands in the
                            // catch, which reports -2 with an empty message.
                            resultCallback.onError(code + "", resp.getString("message"), resp.getString("content"));
                        } else {
                            resultCallback.onError(code + "", resp.getString("message"), null);
                        }
                    }
                } else {
                    resultCallback.onError("-2", response.message(), null);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                resultCallback.onError("-2", "", null);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (resultCallback != null) {
            resultCallback.onError("-3", "网络错误", null);
        }
    }
}
