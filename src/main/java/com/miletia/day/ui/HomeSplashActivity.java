/*
 * Runs the launch splash as one or two rounds of a progress bar, each of which may request a
 * full-screen splash ad, then opens the main or guide screen or just finishes. onCreate sets the
 * round count from the stored server config and either starts progressTicker at once (icon
 * relaunch, return from background) or, on a normal launch after agreement, requests permissions;
 * a result with request code 0 calls requestLogin, then loadUserInfo, whose success starts the
 * ticker. progressTicker reposts itself every 30 ms until the bar reaches 100, then goNext spends
 * a round. onStop and onResume break and restart this chain.
 */
package com.miletia.day.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.norberex.kuai.R;
import com.miletia.day.MyApplication;
import com.miletia.day.bean.EB_BackToFront;
import com.miletia.day.bean.LoginInfo;
import com.miletia.day.bean.MyAppServerConfigInfo;
import com.miletia.day.bean.UserInfo;
import com.miletia.day.ui.guiding.GuidingSetTargetActivity;

import org.greenrobot.eventbus.EventBus;

import lib.app.core.net.ApiClient;
import lib.app.core.net.HttpClient;
import lib.app.core.net.callback.RequestCallback;
import lib.app.core.ui.SplashAdListener;
import lib.app.core.ui.SplashPermissionCallback;
import lib.app.core.util.AppPrefs;
import lib.support.permission.core.PermissionRequester;
import lib.toolkit.core.common.data.util.AppUtils;

public class HomeSplashActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static final String TAG = "Keyboard_" + HomeSplashActivity.class.getSimpleName();
    public FrameLayout splashContainer;
    public ProgressBar progressBar;
    public TTSplashAd splashAd;
    /**
     * Set when this round has asked for an ad, so each round requests at most once; it also caps
     * how far the ticker moves the bar, and goNext clears it.
     */
    public boolean adRequested = false;
    /**
     * Set true only by onStop, where it stops the ticker from reposting or calling goNext; goNext
     * clears it again.
     */
    public boolean navigating = false;
    public MyAppServerConfigInfo serverConfig;
    /**
     * Rounds left: goNext decrements it and starts another round while it is still at least 1, so
     * 2 gives two rounds and 1 gives one.
     */
    public int countdown = 2;
    public boolean wasStopped;
    /**
     * Each tick advances the bar, may request the splash ad, and reposts itself 30 ms later.
     * Without an ad request the bar gains 1 per tick, so 0 to 100 takes about 100 ticks, roughly 3
     * s.
     */
    public Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (progressBar.getProgress() != 100) {
                // Once an ad is requested the bar only creeps up to 30 while countdown is 2 or to
                // 90 while it is 1, and otherwise holds; while adRequested stays true this ticker
                // alone never brings it to 100.
                if (adRequested) {
                    //广告已请求时，进度最多到30%
                    if (progressBar.getProgress() < 30 && countdown == 2) {
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    } else {
                        //广告已请求时，进度最多到90%
                        if (progressBar.getProgress() < 90 && countdown == 1) {
                            progressBar.setProgress(progressBar.getProgress() + 1);
                        }
                    }
                } else {
                    progressBar.setProgress(progressBar.getProgress() + 1);
                }
                Log.d("dev", "run: " + (serverConfig != null && serverConfig.canShowScreenAD()));
                Log.d("dev", "run: " + TTAdSdk.isInitSuccess());
                Log.d("dev", "run: " + !adRequested);
                // The ad check rereads the stored config on every tick rather than using the
                // serverConfig field, and also needs the ad SDK to be initialised.
                MyAppServerConfigInfo serverConfigInfo = AppPrefs.getServerConfig(HomeSplashActivity.this);
                //请求广告必要条件判断
                if (serverConfigInfo != null && serverConfigInfo.canShowScreenAD() && TTAdSdk.isInitSuccess() && !adRequested) {
                    adRequested = true;
                    TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(HomeSplashActivity.this);
                    AdSlot.Builder adSlot = new AdSlot.Builder()
                            .setCodeId("YOUR_SPLASH_CODE_ID");
                    // The requested image size is the full physical screen: width from the
                    // resource metrics, height from the display's real metrics, which include the
                    // system bars.
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int screenHeight;
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getRealMetrics(outMetrics);
                    screenHeight = outMetrics.heightPixels;

                    adSlot.setImageAcceptedSize(screenWidth, screenHeight);
                    // The listener gets this activity; adRequested is already true, so later ticks
                    // skip this block until goNext resets it.
                    adNative.loadSplashAd(adSlot.build(), new SplashAdListener(HomeSplashActivity.this));
                }
                // Rescheduling stops once onStop has set navigating.
                if (!navigating) {
                    new Handler().postDelayed(progressTicker, 30);
                }
            } else {
                // At 100 a stopped splash does nothing here; onResume calls goNext instead.
                if (!navigating) {
                    goNext();
                }
            }
        }
    };
    public boolean backToFront = false;


    /**
     * An empty userId is sent when none is stored. The ticker is started only on success; a
     * failed request asks the user to check the network, as a failed login does.
     */
    public final void loadUserInfo() {
        // The userId comes from the JUZHEN_Account_DATA preferences, the same file MainActivity
        // writes its agree flag and step baseline to.
        SharedPreferences accountPrefs = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE);
        String uId = accountPrefs.getString("userId", "");
        RequestCallback callback = new RequestCallback() {

            @Override
            public void onFailure(String resultCode, String resultMsg, String url) {
                AppUtils.Helper.toast(HomeSplashActivity.this, "请先检查网络");
            }

            @Override
            public void onSuccess(Object result) {
                UserInfo userInfo = (UserInfo) result;
                // The fetched user is stored app-wide; MainActivity later reads its member status
                // to decide whether to load ads.
                MyApplication.setUserInfo(userInfo);
                new Handler().postDelayed(progressTicker, 30);

            }
        };
        AppUtils.Helper.request(ApiClient.getInstance().getUserInfo(uId), callback, UserInfo.class);
    }

    /**
     * Ends one round: clears any ad views, resets the per-round flags, and either starts the next
     * round or leaves. With countdown 2 the first call leaves 1 and reposts the ticker; the second
     * leaves 0 and navigates.
     */
    public final void goNext() {
        countdown--;

        splashContainer.removeAllViews();
        adRequested = false;
        navigating = false;

        if (countdown >= 1) {
            new Handler().postDelayed(progressTicker, 30);
            return;
        }
        // MainActivity subscribes to EB_BackToFront and loads an ad in response.
        if (backToFront) {
            //从后台切回时直接发送消息，结束
            EventBus.getDefault().post(new EB_BackToFront(true));
            finish();
            return;
        }
        boolean isAgree = AppPrefs.isAgreed(this);
        // Agreed users go to MainActivity, with CLEAR_TOP removing activities above an existing
        // instance in the task; others go to the guide screen.
        if (isAgree) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, GuidingSetTargetActivity.class));
        }
        finish();
    }

    /**
     * Logs in only when no authorization is stored; otherwise goes straight to loadUserInfo with
     * the stored one.
     */
    public final void requestLogin() {
        String authorization = AppPrefs.getAuthorization(this);
        if (TextUtils.isEmpty(authorization)) {
            AppUtils.Helper.login(new RequestCallback() {

                @Override
                public void onFailure(String resultCode, String resultMsg, String url) {
                    AppUtils.Helper.toast(HomeSplashActivity.this, "请先检查网络");
                }

                @Override
                public void onSuccess(Object result) {
                    // Handled on the UI thread; if json is null nothing further runs, so the
                    // ticker is not started.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String json = (String) result;
                            // Both client singletons are reset before the new authorization is
                            // saved and the next request is made.
                            ApiClient.current.reset();
                            HttpClient.current.reset();
                            if (json != null) {
                                LoginInfo loginInfo = AppUtils.Helper.fromJson(json, LoginInfo.class);
                                AppPrefs.saveAuthorization(MyApplication.getInstance(), loginInfo.getAuthorization());
                                MyApplication.setUserId(loginInfo.getUserId());
                                loadUserInfo();
                            }
                        }
                    });
                }
            });
        } else {
            loadUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out under the status bar, which is made transparent, so the splash fills
        // the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);
        progressBar = findViewById(R.id.progressBar);
        // The stored server config decides below whether, and in how many rounds, the splash runs.
        serverConfig = AppPrefs.getServerConfig(this);
        // A launch that only brings the existing task to front, such as tapping the icon while the
        // app runs, shows the splash only when an ad can be shown, and never reaches login or
        // permissions.
        boolean fromIcon = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (fromIcon) {
            //如果已经成功初始化，并且开屏开启
            if (TTAdSdk.isInitSuccess() && serverConfig != null && serverConfig.canShowScreenAD()) {
                System.out.println("点击APP启动图标");
                // Here splashStatus 1 gives two rounds and any other value one.
                if (serverConfig.getSplashStatus() == 1) {
                    countdown = 2;
                } else {
                    countdown = 1;
                }
                new Handler().postDelayed(progressTicker, 30);
            } else {
                //不满足启动页展示条件，直接关闭启动页
                finish();
            }
            return;
        }
        if (getIntent() == null) {
            return;
        }
        if (getIntent().getExtras() != null) {
            // backToFront stays false unless the caller set the extra.
            backToFront = getIntent().getBooleanExtra("backToFront", false);
        }
        //如果是从后台切换到前台的
        if (backToFront) {
            //判断是否可以显示开屏广告
            System.out.println("后台切换到前台");
            serverConfig = AppPrefs.getServerConfig(this);
            if (serverConfig == null || !serverConfig.canShowScreenAD() || !TTAdSdk.isInitSuccess()) {
                //不能显示开屏广告时直接关闭
                finish();
            } else {
                if (serverConfig.getSplashStatus() == 1) {
                    countdown = 2;
                } else {
                    countdown = 1;
                }
                //开始定时器，进度条开始执行
                new Handler().postDelayed(progressTicker, 30);
                return;
            }
        } else if (serverConfig != null && serverConfig.getSplashStatus() == 2) {
            countdown = 1;
        } else {
            countdown = 2;
        }
        boolean isAgree = AppPrefs.isAgreed(this);
        // Without agreement nothing in this method starts the ticker.
        if (isAgree) {
            PermissionRequester.request(this, new SplashPermissionCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any ad views still held in the container.
        splashContainer.removeAllViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 goes on to login whether or not the first permission was granted; other
        // codes are ignored.
        switch (requestCode) {
            case 0:
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    requestLogin();
                } else {
                    requestLogin();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Before agreement the stop-and-resume handling is skipped.
        if (!AppPrefs.isAgreed(this)) {
            super.onResume();
            return;
        }
        // Coming back after onStop skips straight to the next round or screen instead of resuming
        // the ticker, which onStop ended.
        if (wasStopped) {
            wasStopped = false;
            goNext();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;
        // Ends the ticker chain at its next tick; goNext on resume starts the next one.
        navigating = true;
    }
}
