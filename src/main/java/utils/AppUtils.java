package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.network.service.JsonResponseCallback;
import app.network.support.ResultCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * JSON, request, toast and number helpers of the host screens.
 */
public class AppUtils {
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Sends the call; on the main thread, the server's envelope is read by JsonResponseCallback,
     * which hands the content, as the given type, to the callback.
     */
    public static void enqueue(Call<ResponseBody> call, ResultCallback callback, Class type) {
        call.enqueue(new MainThreadCallback(new JsonResponseCallback(callback, type)));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * a / b to two decimals, for prices kept in cents.
     */
    public static double divide(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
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
