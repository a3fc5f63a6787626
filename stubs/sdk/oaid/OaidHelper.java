// Stand-in for the OAID (advertising id) library (not served by any registry). There is no device
// id service here: the id is the system property "kuai.oaid"; without it the lookup reports an
// error, as on a device without the service. The answer comes on the main thread.
package sdk.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OaidHelper {
    public static void getOaid(Context context, OaidCallback callback) {
        String oaid = System.getProperty("kuai.oaid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (oaid == null || oaid.isEmpty()) {
                callback.onOAIDGetError(new IllegalStateException("no OAID service"));
            } else {
                callback.onOAIDGetComplete(oaid);
            }
        });
    }
}
