/*
 * Keeps app-wide SDK state in static fields behind one eager singleton and runs the start-up
 * chain. Each chained step is an InitStep subclass whose onSuccess starts the next call, while the
 * shared onError ends the chain. The user id and user info live in memory once set and otherwise
 * fall back to SharePreferenceUtils. Before initSdk stores the context, getters return empty
 * values and setters skip saving.
 */
package com.veldalin.quan;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.veldalin.quan.bean.LoginInfo;
import com.veldalin.quan.bean.MyAppServerConfigInfo;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.interceptors.ChargeSdkInitListener;
import com.veldalin.quan.net.LoginNet;
import com.veldalin.quan.net.Net;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.JsonParser;
import com.veldalin.quan.utils.SharePreferenceUtils;

/**
 * The reward SDK. initSdk keeps the app context and the builder, loads and stores the server
 * switches, logs the device in, loads the user info and then reports success() on the main
 * thread; a failure at any step reports error(message) instead.
 */
public class ChargeSdk {
    private static final ChargeSdk INSTANCE = new ChargeSdk();

    /**
     * Null until initSdk runs; every getter and setter below checks it before touching
     * SharePreferenceUtils.
     */
    private static Context appContext;
    private static String userId;
    private static UserInfo userInfo;
    /**
     * Kept in memory only, so it is 0 in a new process until setStepCount is called.
     */
    private static long stepCount;

    private SDKBuilder sdkBuilder;
    private boolean debug;

    private ChargeSdk() {
    }

    public static ChargeSdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Application application, boolean debug, SDKBuilder sdkBuilder, ChargeSdkInitListener listener) {
        appContext = application.getApplicationContext();
        this.debug = debug;
        this.sdkBuilder = sdkBuilder;
        // The context is stored first because this save and every later step need it.
        SharePreferenceUtils.saveSdkBuilder(appContext, sdkBuilder);
        ServerApi.getSystemConfig(new InitStep(listener) {
            @Override
            public void onSuccess(Object data) {
                // Saved before login starts, so the switches stay stored even if a later step
                // fails.
                SharePreferenceUtils.saveSystemConfigInfo(appContext, (MyAppServerConfigInfo) data);
                login(listener);
            }
        });
    }

    private void login(ChargeSdkInitListener listener) {
        ServerApi.login(new InitStep(listener) {
            @Override
            public void onSuccess(Object data) {
                // The login reply is raw JSON text; if it cannot be parsed, this step's onError
                // runs and the listener gets error("登录失败").
                LoginInfo loginInfo = JsonParser.fromJson((String) data, LoginInfo.class);
                if (loginInfo == null) {
                    onError(ServerApi.API_RESULT_ERROR + "", "登录失败", null);
                    return;
                }
                // Both network helpers are reset before the new token is saved and before the
                // user-info request is made.
                Net.get().clear();
                LoginNet.get().clear();
                SharePreferenceUtils.saveToken(appContext, loginInfo.getAuthorization());
                // Must come before loadUserInfo, which reads the id back through getUserId.
                setUserId(loginInfo.getUserId());
                loadUserInfo(listener);
            }
        });
    }

    private void loadUserInfo(ChargeSdkInitListener listener) {
        ServerApi.getUserInfo(getUserId(), new InitStep(listener) {
            @Override
            public void onSuccess(Object data) {
                setUserInfo((UserInfo) data);
                // Posted to the main looper, so success runs on the main thread after this
                // callback returns, whichever thread delivered the reply.
                new Handler(Looper.getMainLooper()).post(listener::success);
            }
        });
    }

    /**
     * A step of initSdk: any error ends the start with error(message) on the main thread.
     */
    private abstract static class InitStep implements OnResponseListener {
        private final ChargeSdkInitListener listener;

        InitStep(ChargeSdkInitListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(String code, String message, String content) {
            // Only the message reaches the listener; the code and content are dropped.
            new Handler(Looper.getMainLooper()).post(() -> listener.error(message));
        }
    }

    public SDKBuilder getSdkBuilder() {
        if (sdkBuilder == null) {
            // Before initSdk this caches a new empty builder, so every call returns that same
            // object until initSdk replaces it.
            sdkBuilder = appContext == null ? new SDKBuilder() : SharePreferenceUtils.getSdkBuilder(appContext);
        }
        return sdkBuilder;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getUserId() {
        if (userId == null) {
            // The stored id is returned but not cached, so each call reads preferences again until
            // setUserId runs; without a context the result is an empty string.
            return appContext == null ? "" : SharePreferenceUtils.getUserId(appContext);
        }
        return userId;
    }

    public static void setUserId(String id) {
        // Memory is updated even without a context, but saving happens only after initSdk has
        // stored one.
        userId = id;
        if (appContext != null) {
            SharePreferenceUtils.saveUserId(appContext, id);
        }
    }

    /**
     * Never null: without loaded user info this is the stored one, or an empty one.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            return appContext == null ? new UserInfo() : SharePreferenceUtils.getUserInfo(appContext);
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        if (appContext != null) {
            SharePreferenceUtils.saveUserInfo(appContext, info);
        }
    }

    public static long getStepCount() {
        return stepCount;
    }

    /**
     * Not saved anywhere, unlike the user id and user info.
     */
    public static void setStepCount(long count) {
        stepCount = count;
    }

    /**
     * What the host app tells the SDK about itself.
     */
    public static class SDKBuilder {
        private String packageName;
        private String versionName;
        private String versionCode;
        private String wxAppId;
        private String oaid;
        private boolean shakeLogin;
        private String flavor;
        private String userServiceUrl;
        private String secretServiceUrl;

        /**
         * Each setter returns this builder, so calls chain, e.g. new
         * SDKBuilder().setPackageName(name).setVersionName(version); unset fields stay null and
         * shakeLogin stays false.
         */
        public SDKBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public SDKBuilder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public SDKBuilder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public SDKBuilder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public SDKBuilder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public SDKBuilder setShakeLogin(boolean shakeLogin) {
            this.shakeLogin = shakeLogin;
            return this;
        }

        public SDKBuilder setFlavor(String flavor) {
            this.flavor = flavor;
            return this;
        }

        public SDKBuilder setUserServiceUrl(String userServiceUrl) {
            this.userServiceUrl = userServiceUrl;
            return this;
        }

        public SDKBuilder setSecretServiceUrl(String secretServiceUrl) {
            this.secretServiceUrl = secretServiceUrl;
            return this;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getOaid() {
            return oaid;
        }

        public String getFlavor() {
            return flavor;
        }
    }
}
