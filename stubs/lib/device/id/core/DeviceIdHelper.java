// Stand-in for the device-id library (not served by any registry). There is no device here: a
// requested id is a random UUID, kept in the app's preferences so that it stays the same.
package lib.device.id.core;

import android.content.Context;

import java.util.UUID;

public class DeviceIdHelper {
    private static final String PREFS = "device_id";

    public Context context;
    public String id;

    public static class Holder {
        public static final DeviceIdHelper INSTANCE = new DeviceIdHelper();
    }

    public static String getSavedId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("id", null);
    }

    public static void requestId(Context context, DeviceIdHelper helper) {
        helper.id = UUID.randomUUID().toString();
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("id", helper.id).apply();
    }
}
