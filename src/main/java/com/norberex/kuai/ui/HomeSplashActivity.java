/*
 * Splash screen built on the ad library's base splash activity, which takes the layout, ad
 * container and progress bar ids given below. When goHome runs, it either requests the device OAID
 * with a listener that holds this activity, or opens MainActivity and finishes. initChargeSdk
 * configures the charge SDK from the activity's package name and its public oaid field, so that
 * field must hold the OAID before the call for the SDK to receive it.
 */
package com.norberex.kuai.ui;

import android.content.Intent;

import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.base.BaseAdApp;
import com.hhjz.adlib.base.BaseSplashCustomActivity;
import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;

import app.device.oaid.util.OaidHelper;
import app.ui.listeners.HomeSplashOaidListener;
import app.ui.listeners.HomeSplashChargeListener;

public class HomeSplashActivity extends BaseSplashCustomActivity {

    @Override
    public int getLayoutId() {
        return com.norberex.kuai.R.layout.activity_home_splash;
    }

    @Override
    public int getFrameLayoutId() {
        return R.id.splash_container;
    }
    @Override
    public int getProgressBarId() {
        return com.hhjz.adlib.R.id.progressBar;
    }

    public int splashSeconds = 3;

    @Override
    public void goHome() {
        super.goHome();
        // "1".equals treats a missing server value as off without throwing; both conditions must
        // hold, or the activity goes straight to MainActivity.
        if ("1".equals(HHADSDK.getServerValueByKey(this, "cdSdk")) && HHADSDK.getAllSwitch(this)) {
            OaidHelper.requestOaid(this, new HomeSplashOaidListener(this));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public String oaid;

    /**
     * BaseAdApp.app supplies both the application context and the two service URLs.
     */
    public static void initChargeSdk(HomeSplashActivity activity) {
            ChargeSdk.getInstance().initSdk(BaseAdApp.app, false, new ChargeSdk.SDKBuilder()
                            .setPackageName(activity.getPackageName())
                            .setVersionName("2.2")
                            .setVersionCode("10")
                            .setWxAppId( "YOUR_WX_APP_ID")
                            .setOaid(activity.oaid)
                            .setShakeLogin(false)
                            .setFlavor("huawei")
                            .setUserServiceUrl(BaseAdApp.app.getUserServiceUrl())
                            .setSecretServiceUrl(BaseAdApp.app.getSecretServiceUrl())
                    , new HomeSplashChargeListener(activity));
    }



}
