/*
 * Retry step posted by HomeSplashOaidListener. It requests the OAID again for the same splash
 * activity, using a fresh listener that shares that activity's countdown.
 */
package app.ui.listeners;

import com.norberex.kuai.ui.HomeSplashActivity;

import java.util.Objects;

import sdk.oaid.OaidHelper;

public final class HomeSplashInitTask implements Runnable {
    public final HomeSplashOaidListener resultCallback;

    @Override
    public final void run() {
        HomeSplashActivity activity = this.resultCallback.activity;
        Objects.requireNonNull(activity);
        OaidHelper.getOaid(activity, new HomeSplashOaidListener(activity));
    }

    public HomeSplashInitTask(HomeSplashOaidListener resultCallback) {
        this.resultCallback = resultCallback;
    }
}
