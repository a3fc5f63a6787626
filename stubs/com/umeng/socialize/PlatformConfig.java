// Stand-in for the Umeng share SDK (not served by any registry): configuration calls do nothing.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
