package util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Toast and JSON helpers of the host screens.
 */
public class AppUtils2 {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Object fromJson(String json, Class type) {
        return new Gson().fromJson(json, type);
    }
}
