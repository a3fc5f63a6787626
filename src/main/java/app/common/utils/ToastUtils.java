package app.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the host screens.
 */
public class ToastUtils {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
