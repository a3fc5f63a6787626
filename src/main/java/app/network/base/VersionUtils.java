package app.network.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version code, sent as a request header.
 */
public class VersionUtils {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
