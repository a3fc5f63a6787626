/*
 * Reacts to the charge SDK's initialisation from the splash screen. Failure opens the host's
 * MainActivity and success opens ChargeMainActivity. Both paths finish the splash, so Back cannot
 * return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.norberex.kuai.ui.HomeSplashActivity;
import com.norberex.kuai.ui.MainActivity;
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
        // Without the SDK the splash goes on to the host's own main screen.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void success() {
        activity.startActivity(new Intent(activity, ChargeMainActivity.class));
        activity.finish();
    }
}
