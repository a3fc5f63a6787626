/*
 * About screen showing the SDK version name and, for non-visitor users, log-out and
 * account-deletion rows, each behind a confirmation dialog. Both actions end in login(), which
 * wipes the network clients and saved token, requests a new login, and saves the returned token
 * and user id. getUserInfo then refreshes the stored profile and closes the screen whether that
 * fetch succeeds or fails. A failed deletion keeps the screen open and shows the server's message.
 */
package com.veldalin.quan.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.bean.LoginInfo;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.dialog.TipDialog;
import com.veldalin.quan.net.LoginNet;
import com.veldalin.quan.net.Net;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.JsonParser;
import com.veldalin.quan.utils.SharePreferenceUtils;
import com.veldalin.quan.utils.ToastUtil;

import app.ui.actions.mine.AboutUsBackClickListener;

/**
 * 描述：关于我们
 */
public class AboutUsActivity extends AppCompatActivity {
    public MyBinding mViewDataBinding;

    /**
     * Built in onCreate after setContentView, since each field initializer calls findViewById.
     */
    public class MyBinding {
        public TextView tvVersionName = findViewById(R.id.tv_versionName);
        public RelativeLayout rlLoginOut = findViewById(R.id.rl_loginOut);
        public RelativeLayout rlRegister = findViewById(R.id.rl_register);
        public TextView tvAgreement = findViewById(R.id.tv_agreement);
        public TextView tvPolicy = findViewById(R.id.tv_policy);
    }

    /**
     * On success the old session is replaced through login(); on error only the server message is
     * shown and nothing is cleared.
     */
    private void deleteUser() {
        ServerApi.deleteUser(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast(AboutUsActivity.this, "注销成功");
                login();
            }

            @Override
            public void onError(String errorCode, String errorMsg, String errorDetail) {
                ToastUtil.showToast(AboutUsActivity.this, errorMsg);
            }
        });
    }

    /**
     * Closes the screen in both branches; the stored user info changes only on success.
     */
    private void getUserInfo() {
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                UserInfo bean = (UserInfo) data;
                Log.d("jdoe", "onSuccess: " + bean.toString());
                ChargeSdk.setUserInfo(bean);
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg, String errorDetail) {
                finish();
            }
        });
    }

    /**
     * Net and LoginNet are cleared and the saved token is set to null before the request, so the
     * old session's token is no longer stored while it runs.
     */
    private void login() {
        Net.get().clear();
        LoginNet.get().clear();
        SharePreferenceUtils.saveToken(this, null);
        ServerApi.login(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // The response is handled on the UI thread, where getUserInfo is then started.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result skips saving and getUserInfo, leaving the screen open with
                        // the token already wiped.
                        String json = (String) data;

                        // Cleared a second time after the response, before the new token is saved.
                        Net.get().clear();
                        LoginNet.get().clear();

                        if (json != null) {
                            LoginInfo bean = JsonParser.fromJson(json, LoginInfo.class);

                            SharePreferenceUtils.saveToken(ChargeSdk.getAppContext(), bean.getAuthorization());
                            ChargeSdk.setUserId(bean.getUserId());

                            getUserInfo();
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg, String errorDetail) {
                // By now the token has already been wiped, so the screen closes with no session
                // saved.
                ToastUtil.showToast(AboutUsActivity.this, "请先检查网络");
                finish();
            }
        });
    }

    public void initView() {
        findViewById(R.id.backView).setOnClickListener(new AboutUsBackClickListener(this));
        mViewDataBinding.tvVersionName.setText(ChargeSdk.getInstance().getSdkBuilder().getVersionName());
        // Both rows share one condition: visitors see neither, and everyone else sees both.
        mViewDataBinding.rlLoginOut.setVisibility(ChargeSdk.getUserInfo().isVisitor() ? View.GONE : View.VISIBLE);
        mViewDataBinding.rlRegister.setVisibility(!ChargeSdk.getUserInfo().isVisitor() ? View.VISIBLE : View.GONE);
        mViewDataBinding.rlLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button acts; cancel just closes the dialog.
                new TipDialog(AboutUsActivity.this, "确定退出登录吗？", new TipDialog.TipListener() {
                    @Override
                    public void clickSure() {
                        login();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }
        });

        mViewDataBinding.rlRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TipDialog(AboutUsActivity.this, "确定注销账号吗？", new TipDialog.TipListener() {
                    @Override
                    public void clickSure() {
                        deleteUser();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }
        });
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
        // Must precede the MyBinding construction below.
        setContentView(R.layout.walk_activity_about_us);
        mViewDataBinding = new MyBinding();
        initView();
    }
}
