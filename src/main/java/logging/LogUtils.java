package logging;

import android.util.Log;

/**
 * Debug log of the host network layer.
 */
public class LogUtils {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
