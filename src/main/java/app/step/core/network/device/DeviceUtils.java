package app.step.core.network.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Device and app values sent with the host login.
 */
public class DeviceUtils {
    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The system's Android id; empty when the device gives none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
