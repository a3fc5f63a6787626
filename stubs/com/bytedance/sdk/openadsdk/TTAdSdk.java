// Stand-in for the Pangle ad SDK (not served by any registry): it is never initialised here.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static boolean isInitSuccess() {
        return false;
    }
}
