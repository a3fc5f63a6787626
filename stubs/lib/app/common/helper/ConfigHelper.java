// Stand-in for lib.app.common.helper.ConfigHelper (an app library not served by any registry): the
// privacy-consent check that MyApplication and the ad SDK's splash stand-in read.
package lib.app.common.helper;

import android.content.Context;

/**
 * Privacy consent: MainActivity stores "agree" in the account preferences once the user is in.
 */
public class ConfigHelper {
    public static boolean isPrivacyAgreed(Context context) {
        return context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("agree", false);
    }
}
