/*
 * Login screen that waits for a WeChat login code delivered through EventBus, trades it with the
 * server for a token and user id, stores them, then loads the user profile and closes. The
 * activity registers with EventBus in initView and unregisters in onDestroy, so onLoginWxEvent
 * only fires while it is alive. The result is preset to RESULT_CANCELED and switched to RESULT_OK
 * only after the profile loads. The caller therefore sees success only when both the login and the
 * profile calls succeed.
 */
package com.veldalin.quan.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.bean.EB_WxLoginCode;
import com.veldalin.quan.bean.LoginInfo;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.net.Net;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.SharePreferenceUtils;

import app.ui.actions.login.LoginToastTask;
import app.ui.actions.login.LoginWebAgreementClick;
import app.ui.actions.login.LoginPrivacyClick;
import app.ui.actions.login.LoginBackClick;
import app.ui.actions.login.LoginCheckClick;
import app.ui.actions.login.LoginWechatClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate right after setContentView; it is null until then.
     */
    public MyBinding mViewDataBinding;

    /**
     * Each field initializer calls findViewById when the object is built, so it must be built
     * after setContentView or every field would be null.
     */
    public class MyBinding {
        public ImageView imgBack = findViewById(R.id.img_back);
        public ImageView imgCheck = findViewById(R.id.img_check);
        public View vLogin = findViewById(R.id.v_login);
        public TextView tvAgreement = findViewById(R.id.tv_agreement);
        public TextView tvPolicy = findViewById(R.id.tv_policy);
    }

    /**
     * Last step of a login: on success the fetched profile is stored and the screen closes with
     * RESULT_OK; on error it closes with the RESULT_CANCELED set in initView.
     */
    private void getUserInfo() {
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                UserInfo bean = (UserInfo) data;

                ChargeSdk.setUserInfo(bean);

                // Set before finish so the result reaches the caller.
                setResult(RESULT_OK);

                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg, String errorDetail) {
                finish();
            }
        });
    }

    public void initView() {

        // Default result, so leaving by back or after a failed profile fetch reports a cancel.
        setResult(RESULT_CANCELED);
        //判断EventBus是否已经注册
        if (!EventBus.getDefault().isRegistered(LoginActivity.this)) {
            // Needed for onLoginWxEvent to receive events; the guard above keeps it from
            // registering twice.
            EventBus.getDefault().register(LoginActivity.this);
        }

        // Each handler class gets the activity so it can act on this screen.
        mViewDataBinding.imgBack.setOnClickListener(new LoginBackClick(this));
        mViewDataBinding.imgCheck.setOnClickListener(new LoginCheckClick(this));
        mViewDataBinding.vLogin.setOnClickListener(new LoginWechatClick(this));
        mViewDataBinding.tvAgreement.setOnClickListener(new LoginWebAgreementClick(this));
        mViewDataBinding.tvPolicy.setOnClickListener(new LoginPrivacyClick(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // Must come before the MyBinding construction below.
        setContentView(R.layout.walk_activity_login);
        mViewDataBinding = new MyBinding();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(LoginActivity.this)) {
            //判断EventBus是否已经注册
            EventBus.getDefault().unregister(LoginActivity.this);
        }
    }

    /**
     * Delivered on the main thread; the event's code is sent to the server with a first argument
     * of 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginWxEvent(EB_WxLoginCode event) {
        ServerApi.loginByWx(0, event.code, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                LoginInfo bean = (LoginInfo) data;

                // Cleared before the new token is saved.
                Net.get().clear();

                SharePreferenceUtils.saveToken(ChargeSdk.getAppContext(), bean.getAuthorization());
                ChargeSdk.setUserId(bean.getUserId());

                showToast("登录成功");
                // Chained here, so the screen closes only once the profile call returns.
                getUserInfo();
            }

            @Override
            public void onError(String errorCode, String errorMsg, String errorDetail) {
                Log.v("mTAG", "微信登录失败(" + errorCode + "): " + errorMsg);
                showToast("请求失败，请稍后重试");
            }

            // runOnUiThread runs the task at once if already on the main thread, otherwise posts
            // it.
            private void showToast(String str){
                runOnUiThread(new LoginToastTask(LoginActivity.this,str));
            }
        });

    }

}
