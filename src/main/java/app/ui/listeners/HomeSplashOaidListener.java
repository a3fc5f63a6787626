/*
 * Handles the OAID lookup started on the splash screen: it stores the result, then starts the
 * charge SDK.
 */
package app.ui.listeners;

import android.os.Handler;

import com.norberex.kuai.MyApplication;
import com.norberex.kuai.ui.HomeSplashActivity;

import sdk.oaid.OaidCallback;

public class HomeSplashOaidListener implements OaidCallback {
    public final HomeSplashActivity activity;

    public HomeSplashOaidListener(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOAIDGetComplete(String result) {
        activity.oaid = result;
        // Set before initChargeSdk, so a network client built afterwards sends this value in its
        // oaid header.
        MyApplication.oaid = result;
        HomeSplashActivity.initChargeSdk(activity);
    }

    @Override
    public void onOAIDGetError(Exception error) {
        // splashSeconds is the retry budget. Starting at 3, the first two errors retry 300 ms
        // later, and the third starts the SDK without an OAID.
        activity.splashSeconds--;
        if (activity.splashSeconds > 0) {
            new Handler().postDelayed(new HomeSplashInitTask(this), 300);
        } else {
            HomeSplashActivity.initChargeSdk(activity);
        }
    }
}
