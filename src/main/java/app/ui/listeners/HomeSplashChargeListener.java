package app.ui.listeners;

import android.content.Intent;

import com.norberex.kuai.ui.HomeSplashActivity;
import com.veldalin.quan.interceptors.ChargeSdkInitListener;
import com.veldalin.quan.ui.ChargeMainActivity;

public class HomeSplashChargeListener implements ChargeSdkInitListener {
    public final HomeSplashActivity activity;

    public HomeSplashChargeListener(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(String error) {
        System.out.println("ChargeSDK初始化失败==================");
    }

    @Override
    public void success() {
        activity.startActivity(new Intent(activity, ChargeMainActivity.class));
        activity.finish();
    }
}
