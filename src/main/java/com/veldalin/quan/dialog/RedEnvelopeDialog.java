/*
 * Shows a full-screen list of allNum ad slots, marking the first finishNum as done and the next as
 * current. A four-second countdown starts a rewarded ad unless the button is tapped first.
 * Construction stops early, reporting onDialogDismiss, when the system config value is 1 or no
 * slots are left. A finished ad posts the reward, refreshes the user info and shows the result;
 * tasks run on threadPool receive this dialog and share its countDownLatch. When the refreshed
 * info reports the video-ad count is over, this dialog closes without its own callback and a
 * withdrawal reminder takes over.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.adapter.AdStateAdapter;
import com.veldalin.quan.bean.AdStateBean;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.interceptors.ADSDKListener;
import com.veldalin.quan.interceptors.AgreeListener;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.SharePreferenceUtils;
import com.veldalin.quan.utils.ToastUtil;
import com.veldalin.quan.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.dialog.actions.RedEnvelopeAwaitTask;
import app.dialog.actions.RedEnvelopeCloseClick;
import app.dialog.actions.RedEnvelopeCountDownTask;
import app.dialog.actions.RedEnvelopeToastTask;

public class RedEnvelopeDialog {

    public Dialog mDia;
    public View mView;

    private ADPlayerUtils adPlayerUtils;
    public Context mContext;

    /**
     * allNum is the slot count and finishNum the number already completed.
     */
    public int allNum = 0, finishNum = 0;
    public AdStateAdapter adapter;
    public List<AdStateBean> adStateBeans = null;
    public CountDownTimer countDownTimer;
    public CountDownLatch countDownLatch;
    public ImageView closeImg;
    public RecyclerView rv;
    public TextView tv;
    public RelativeLayout btnRl;
    private OnUserInfoListener onUserInfoListener;

    /**
     * Set to false only when the withdrawal reminder replaces this dialog, so the dismiss listener
     * stays silent and the reminder, which gets the same listener, handles it.
     */
    private boolean triggerOnDismiss = true;
    private Executor threadPool = Executors.newCachedThreadPool();

    public RedEnvelopeDialog(Context context, int _allNum, int _finishNum, OnUserInfoListener onUserInfoListener) {
        mContext = context;
        allNum = _allNum;
        finishNum = _finishNum;
        this.onUserInfoListener = onUserInfoListener;
        if (SharePreferenceUtils.getSystemConfigInfo(mContext).getValue() == 1) {
            if (triggerOnDismiss && this.onUserInfoListener != null)
                this.onUserInfoListener.onDialogDismiss();
            return;
        }
        // E.g. allNum 3 and finishNum 3 shows the completed toast and builds nothing, so mDia
        // stays null.
        if (_allNum <= 0 || _allNum == _finishNum) {
            ToastUtil.showToast(mContext, "当前任务已完成");
            if (triggerOnDismiss && this.onUserInfoListener != null)
                this.onUserInfoListener.onDialogDismiss();
            return;
        }
        init();
        // adPlayerUtils exists only after init, so this call must follow it.
        Utils.showAdAfterShowDialog(adPlayerUtils);
    }

    private void init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_red_envelope, null);
        Window wd = mDia.getWindow();
        wd.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = wd.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = wd.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;// 宽高可设置具体大小
        wd.setAttributes(lp);

        adPlayerUtils = new ADPlayerUtils(mContext);
        rv = mView.findViewById(R.id.rv);
        tv = mView.findViewById(R.id.btn_tv);
        btnRl = mView.findViewById(R.id.btn_rl);
        closeImg = mView.findViewById(R.id.close_img);
        mView.findViewById(R.id.img_hand).setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_home_hand));
        closeImg.setOnClickListener(new RedEnvelopeCloseClick(RedEnvelopeDialog.this));
        // Stops the countdown first, so its onFinish cannot start a second ad on top of the one
        // started by the tap.
        btnRl.setOnClickListener(v -> {
            releaseCountDown();
            seeAd();
        });
        adStateBeans = new ArrayList<>(allNum);
        // Slots are numbered from 1, e.g. allNum 3 and finishNum 1 gives slot 1 finished, slot 2
        // current and slot 3 pending.
        for (int i = 1; i <= allNum; i++) {
            AdStateBean bean = new AdStateBean();
            if (i <= finishNum) {
                bean.setFinish(true);
            } else {
                bean.setFinish(false);
            }
            if (i == finishNum + 1) {
                bean.setCurrent(true);
            } else {
                bean.setCurrent(false);
            }
            adStateBeans.add(bean);
        }
        adapter = new AdStateAdapter(adStateBeans, finishNum);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(true);
        mDia.setOnDismissListener(dialogInterface -> {
            // A touch outside closes the dialog too, so its countdown must not start an ad later.
            releaseCountDown();
            if (triggerOnDismiss && onUserInfoListener != null) {
                onUserInfoListener.onDialogDismiss();
            }
        });
        // Must come after mDia.show, because startCountDown does nothing unless the dialog is
        // showing.
        startCountDown();
    }

    /**
     * Releases any running timer first, so repeated calls never leave two countdowns running.
     */
    public final void startCountDown() {
        releaseCountDown();
        // 当弹窗展示再开始刷新
        if (mDia != null && mDia.isShowing()) {
            countDownTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long l) {
                    // Shows whole seconds left, e.g. l = 3990 shows 3s.
                    tv.setText("去完成（" + (int) (l / 1000) + "s）");
                }

                @Override
                public void onFinish() {
                    tv.setText("去完成");
                    // The ad starts automatically when the countdown ends, the same way a button
                    // tap starts it.
                    seeAd();
                }
            };
            countDownTimer.start();
        }
    }

    private void releaseCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void seeAd() {
        adPlayerUtils.showAD(new ADSDKListener() {
            @Override
            public void error() {
                seeAdFail();
            }

            @Override
            public void skip() {
                seeAdFail();
            }

            // Skips and errors both show a fixed failure message; a server error shows the
            // server's message instead.
            private void seeAdFail() {
                seeAdFail("奖励获取失败");
            }

            private void seeAdFail(String msg) {
                // The toast is posted to the main looper because toasts must be shown from the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(new RedEnvelopeToastTask(RedEnvelopeDialog.this, msg));
            }

            @Override
            public void success() {
                ServerApi.watchAdGetReward("1", new OnResponseListener() {
                    @Override
                    public void onError(String code, String message, String content) {
                        seeAdFail(message);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        final RewardResultBean resultBean = (RewardResultBean) obj;
                        // 刷新用户数据
                        getUserInfo();
                        // 在刷新数据的时候，开启子线程，直到刷新数据完毕再弹窗
                        countDownLatch = new CountDownLatch(1);
                        // 展示获得红包金额弹窗
                        new RewardResultDialog(mContext, resultBean.getGold(), new AgreeListener() {
                            @Override
                            public void agree() {
                            }

                            @Override
                            public void disAgree() {
                                // 当弹窗消失时，通知子线程
                                threadPool.execute(new RedEnvelopeCountDownTask(RedEnvelopeDialog.this));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Stores the fresh user info in ChargeSdk and then picks one of two paths; request errors are
     * ignored.
     */
    private void getUserInfo() {
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener() {
            @Override
            public void onError(String code, String message, String content) {
            }

            @Override
            public void onSuccess(Object obj) {
                UserInfo userInfo = (UserInfo) obj;
                ChargeSdk.setUserInfo(userInfo);
                if (userInfo.overVideoTaskPayAdCount()) {
                    // 如果认为观看的悬浮广告已达到可提现的次数，则进行提现提醒弹窗，并且对关闭动作进行拦截
                    triggerOnDismiss = false;
                    dismiss();
                    new WithdrawalRemindDialog(mContext, onUserInfoListener);
                } else {
                    // 启动子线程等待
                    threadPool.execute(new RedEnvelopeAwaitTask(RedEnvelopeDialog.this));
                }
                // Called on both paths, after any withdrawal reminder has been opened.
                if (onUserInfoListener != null) {
                    onUserInfoListener.onUpdated();
                }
            }
        });
    }

    /**
     * The dismiss listener releases the countdown again; the null check in releaseCountDown makes
     * that second call harmless.
     */
    public void dismiss() {
        releaseCountDown();
        mDia.dismiss();
    }

    public void show() {
        mDia.show();
    }
}
