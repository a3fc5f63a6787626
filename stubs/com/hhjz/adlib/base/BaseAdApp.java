// Stand-in for the ad SDK com.hhjz.adlib (not served by any registry): the application base that
// keeps the running application in "app".
package com.hhjz.adlib.base;

import androidx.multidex.MultiDexApplication;

public class BaseAdApp extends MultiDexApplication {
    public static BaseAdApp app;

    @Override
    public void onCreate() {
        app = this;
        super.onCreate();
    }

    public String getUserServiceUrl() {
        return "";
    }

    public String getSecretServiceUrl() {
        return "";
    }
}
