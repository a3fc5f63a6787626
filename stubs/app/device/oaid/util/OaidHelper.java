// Stand-in for the device OAID helper (not served by any registry): asks the OAID stand-in.
package app.device.oaid.util;

import android.content.Context;

import sdk.oaid.OaidCallback;

public class OaidHelper {
    public static void requestOaid(Context context, OaidCallback callback) {
        sdk.oaid.OaidHelper.getOaid(context, callback);
    }
}
