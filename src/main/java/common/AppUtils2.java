package common;

import com.google.gson.Gson;

import app.network.service.JsonResponseCallback;
import app.network.support.ResultCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Request and JSON helpers of the host screens.
 */
public class AppUtils2 {
    /**
     * Sends the call; the server's envelope is read by JsonResponseCallback, which hands the
     * content, as the given type, to the callback.
     */
    public static void request(Call<ResponseBody> call, ResultCallback callback, Class type) {
        call.enqueue(new JsonResponseCallback(callback, type));
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
