// Stand-in for the ad SDK com.hhjz.adlib (not served by any registry): the splash base. It shows
// the subclass's layout, "plays" the splash ad (no ad is shown) and then calls goHome(). Until the
// user has agreed to the privacy terms the splash waits: the app's consent dialog goes on from there.
package com.hhjz.adlib.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import lib.app.common.helper.ConfigHelper;

public abstract class BaseSplashCustomActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    public abstract int getFrameLayoutId();

    public abstract int getProgressBarId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (ConfigHelper.isPrivacyAgreed(this)) {
            new Handler(Looper.getMainLooper()).post(this::goHome);
        }
    }

    public void goHome() {
    }
}
