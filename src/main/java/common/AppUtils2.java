package common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import app.network.service.JsonResponseCallback;
import app.network.support.ResultCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request and JSON helpers of the host screens.
 */
public class AppUtils2 {
    /**
     * Sends the call; on the main thread, the server's envelope is read by JsonResponseCallback,
     * which hands the content, as the given type, to the callback.
     */
    public static void request(Call<ResponseBody> call, ResultCallback callback, Class type) {
        call.enqueue(new MainThreadCallback(new JsonResponseCallback(callback, type)));
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Hands a call's result to the given callback on the main thread, where the screens' result
     * callbacks show toasts and close screens.
     */
    public static class MainThreadCallback implements Callback<ResponseBody> {
        public final Callback<ResponseBody> callback;
        public final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadCallback(Callback<ResponseBody> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(call, response);
                }
            });
        }

        @Override
        public void onFailure(final Call<ResponseBody> call, final Throwable t) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(call, t);
                }
            });
        }
    }
}
