/*
 * Sets up process-wide state once at start: a single instance, per-process WebView data
 * directories, third-party SDKs that only start after privacy consent, and a device id fetched
 * once. A lifecycle listener tracks the resumed activity and whether the app went to the
 * background, and sends the user back through the splash screen on return when the stored server
 * config allows. User data is cached in static fields and stored as JSON in private
 * SharedPreferences, so getUserInfo, setUserId and setUserInfo all need onCreate to have set
 * instance first.
 */
package com.norberex.kuai;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hhjz.adlib.base.BaseAdApp;
import com.svkj.lib_trackx.AdChannel;
import com.svkj.lib_trackx.TrackManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.norberex.kuai.bean.UserInfo;
import com.norberex.kuai.ui.HomeSplashActivity;
import com.norberex.kuai.ui.MainActivity;
import com.veldalin.quan.bean.MyAppServerConfigInfo;
import com.veldalin.quan.dialog.ShowAppStartDialog;
import com.veldalin.quan.interceptors.AgreeListener;
import com.veldalin.quan.utils.JsonParser;
import com.veldalin.quan.utils.SharePreferenceUtils;

import java.util.HashMap;

import lib.app.common.helper.ConfigHelper;
import lib.device.id.core.DeviceIdHelper;
import lib.device.id.core.DeviceIdInitializer;

public class MyApplication extends BaseAdApp {
    /**
     * Static so every part of the process sees the same values; they are reset only when the
     * process restarts.
     */
    public static HashMap<String, Boolean> flagMap = new HashMap<>();
    public static String tag = "";
    public static MyApplication instance;
    public static MyApplication application;
    public static IWXAPI wxApi;
    public static String userId;
    public static String deviceId;
    public static String oaid;
    public static UserInfo userInfo;
    public static boolean inBackground = false;

    public Activity currentActivity;

    /**
     * Bound to the main looper so handleMessage runs on the UI thread; the delayed message is
     * posted from onActivityCreated when MainActivity is created.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            System.out.println("全局计时=======接收");
            // The three guards drop the tick if no activity has resumed yet, if the last resumed
            // one is gone, or if the application was never set up.
            if (currentActivity == null) {
                return;
            }
            if (currentActivity.isDestroyed()) {
                return;
            }
            if (instance == null) {
                return;
            }
            System.out.println("全局计时=======展示");
        }
    };

    /**
     * Lazily loads the cached user: a stored JSON string is parsed, and if it is missing or parses
     * to null a fresh UserInfo is used, so the result is never null. instance is dereferenced
     * here, so calling this before onCreate fails.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            SharedPreferences preferences = instance.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE);
            UserInfo info = null;
            String json = preferences.getString("userInfo", null);
            if (json != null) {
                info = JsonParser.fromJson(json, UserInfo.class);
            }
            userInfo = info == null ? new UserInfo() : info;
        }
        return userInfo;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public String getMemberStatus() {
        return getUserInfo().getMemberStatus();
    }

    public boolean isVisitor() {
        return getUserInfo().isVisitor();
    }

    public static MyApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not yet initialized");
        }
        return instance;
    }

    public static void setUserId(String id) {
        userId = id;
        // commit writes synchronously, so the id is on disk before the method returns.
        SharedPreferences preferences = instance.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userId", id);
        editor.commit();
    }

    public static void setUserInfo(UserInfo userInfo) {
        MyApplication.userInfo = userInfo;
        SharedPreferences preferences = instance.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Passing null clears the cached field, so the next getUserInfo reads the stored value
        // again, finds none and falls back to a new UserInfo.
        editor.putString("userInfo", userInfo == null ? null : JsonParser.toJson(userInfo));
        editor.commit();
    }

    public class ActivityLifecycleListener implements ActivityLifecycleCallbacks {
        /**
         * firstCreate makes the cold or hot start check below run only for the first activity
         * created in the process; hotStart is true when that activity was rebuilt from saved
         * state.
         */
        public boolean firstCreate = false;
        public boolean hotStart = false;
        public String currentActivityName;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            inBackground = false;
            if (activity instanceof MainActivity) {
                // The configured interval is in seconds; for example 30 posts the tick 30000 ms
                // later, and 0 or less posts nothing.
                if (SharePreferenceUtils.getSystemConfigInfo(instance).getWholeInterstitialTime() > 0L) {
                    timerHandler.sendEmptyMessageDelayed(0, SharePreferenceUtils.getSystemConfigInfo(instance).getWholeInterstitialTime() * 1000L);
                }
            }
            if (firstCreate) {
                return;
            }
            firstCreate = true;
            hotStart = bundle != null;
            if (hotStart) {
                System.out.println("MyApplication==========热启动");
            } else {
                System.out.println("MyApplication==========冷启动");
            }
            if (activity instanceof HomeSplashActivity) {
                // Without prior consent the splash shows the consent dialog; agreeing starts the
                // SDKs and only then moves on, and declining does nothing, so the splash stays
                // open.
                if (!ConfigHelper.isPrivacyAgreed(activity)) {
                    new ShowAppStartDialog(activity, new AgreeListener() {
                        @Override
                        public void agree() {
                            initSdks();
                            ((HomeSplashActivity) activity).goHome();
                        }

                        @Override
                        public void disAgree() {
                        }
                    });
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // currentActivityName is what onActivityStopped compares against to decide whether the
            // app left the foreground.
            currentActivity = activity;
            currentActivityName = activity.getLocalClassName();
            System.out.println("MyApplication==========onActivityResumed" + activity.getLocalClassName());
            // On return from the background, the splash is opened again with the "backToFront"
            // extra only when the ad SDK has started and the stored config's value is anything
            // other than 1; the flag is then cleared either way.
            if (inBackground) {
                if (TTAdSdk.isInitSuccess()) {
                    MyAppServerConfigInfo myConfig = SharePreferenceUtils.getSystemConfigInfo(activity);
                    if (myConfig != null) {
                        if (myConfig.getValue() != 1) {
                            activity.startActivity(new Intent(activity, HomeSplashActivity.class).putExtra("backToFront", true));
                        }
                    }
                }
                inBackground = false;
                System.out.println("MyApplication==========从后台到前台");
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            System.out.println("MyApplication==========onActivityPaused");
            // A pause clears the flag, so a stop recorded earlier no longer counts as leaving the
            // app.
            if (inBackground) {
                inBackground = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            System.out.println("MyApplication==========onActivityStopped" + activity.getLocalClassName());
            // Switching between activities resumes the new one before the old one stops, so the
            // names differ and the flag stays false; only stopping the last resumed activity marks
            // the app as backgrounded.
            if (activity.getLocalClassName().equals(currentActivityName)) {
                inBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing secondary dex files here, after super, lets classes stored in them load
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Throwing on a second call keeps the static instance pointing at the first application
        // object.
        if (instance != null) {
            throw new IllegalStateException("Not a singleton");
        }
        instance = this;
        application = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Since Android P, processes of one app may not share a WebView data directory, so
            // every process other than the main one gets its own suffix.
            String processName = getProcessName();//获取进程名
            //路径隔离
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        // Without consent nothing is started here; the consent dialog's agree callback calls
        // initSdks later instead.
        if (ConfigHelper.isPrivacyAgreed(this)) {
            initSdks();
        }
    }

    public final void initSdks() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        PackageManager pm = getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            // If the package lookup fails, appInfo stays null and preInit is skipped, but init
            // below still runs.
            appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                String appkey = bundle.getString("UMENG_APPKEY");
                UMConfigure.preInit(this, appkey, "xiaomi");
            }
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
        //选择页面统计的类型，手动模式：MobclickAgent.PageMode.MANUAL
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        TrackManager.getInstance().setDebugMode(true);
        TrackManager.getInstance().init(this, AdChannel.XIAOMI);
        // One-time device identifier setup: reuse a saved id or request a new one
        if (!DeviceIdInitializer.initialized) {
            synchronized (DeviceIdInitializer.class) {
                if (!DeviceIdInitializer.initialized) {
                    DeviceIdHelper helper = DeviceIdHelper.Holder.INSTANCE;
                    helper.context = this;
                    String savedId = DeviceIdHelper.getSavedId(this);
                    if (!TextUtils.isEmpty(savedId)) {
                        helper.id = savedId;
                    } else {
                        DeviceIdHelper.requestId(this, helper);
                    }
                    DeviceIdInitializer.initialized = true;
                    // deviceId copies whatever helper.id holds at this point: the saved id when
                    // one exists, otherwise the value left after requestId returns.
                    deviceId = helper.id;
                }
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
