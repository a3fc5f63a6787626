// Stand-in for the shake library com.svkj.shakelib (not served by any registry): only the entry the
// code calls. init starts nothing.
package com.svkj.shakelib;

import android.content.Context;

public class ShakeSDK {
    public static void init(Context context, boolean showAd, String channel, String oaid, String token,
                            String userId, String baseUrl) {
    }
}
