package utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;

import app.network.service.JsonResponseCallback;
import common.AppUtils2;
import app.network.support.ResultCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * JSON, request and toast helpers of the host screens.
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
        call.enqueue(new AppUtils2.MainThreadCallback(new JsonResponseCallback(callback, type)));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
