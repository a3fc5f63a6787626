/*
 * Shows a reward dialog on construction, with the user's balance against a progress bar and an
 * ad-for-reward button. Tapping the pulsing commit area plays an ad through ADPlayerUtils with
 * this object as the ADSDKListener; success() then submits the task chosen by type, and a
 * successful response replaces rewardMoney with the server's gold value and refetches user info.
 * Each user-info refresh stores the result in ChargeSdk, notifies onUserInfoListener, redraws the
 * balance and closes the dialog when needDismiss is set.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.adUtils.UIUtils;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.interceptors.ADSDKListener;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.SharePreferenceUtils;
import com.veldalin.quan.utils.ToastUtil;

public class MoreRewardDialog implements ADSDKListener {
    public Context mContext;
    /**
     * Shown in tv_rewardMoney; starts as the constructor value and is overwritten with the
     * server's gold figure after each successful submission.
     */
    public double rewardMoney = 0;
    public OnUserInfoListener onUserInfoListener;
    public int stepCount;
    /**
     * Selects the request in commitTask: "4" earns gold for an ad and keeps the dialog open, "6"
     * completes the walk task and closes it; any other value sends nothing.
     */
    public String type;
    public RelativeLayout rl_commit;
    public TextView tv_rewardMoney, tv_balance;
    public ProgressBar progressBar;
    public Dialog mDia;
    public View mView;
    /**
     * Set by the task responses and read only in getUserInfo's success path to decide whether that
     * refresh ends with a dismissal.
     */
    private boolean needDismiss = false;
    /**
     * When true, every dismissal of the dialog, by any route, is reported through onDialogDismiss.
     */
    private final boolean listenerDismiss;

    public MoreRewardDialog(Context context, String type, int stepCount, double rewardMoney, OnUserInfoListener onUserInfoListener) {
        this(context, type, stepCount, rewardMoney, false, onUserInfoListener);
    }

    public MoreRewardDialog(Context context, String type, int stepCount, double rewardMoney, boolean listenerDismiss, OnUserInfoListener onUserInfoListener) {
        this.type = type;
        this.stepCount = stepCount;
        this.onUserInfoListener = onUserInfoListener;
        mContext = context;
        this.rewardMoney = rewardMoney;
        this.listenerDismiss = listenerDismiss;
        Init();
    }


    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_more_reward, null);
        Window win = mDia.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        progressBar = mView.findViewById(R.id.progressBar);
        tv_balance = mView.findViewById(R.id.tv_balance);
        tv_rewardMoney = mView.findViewById(R.id.tv_rewardMoney);
        ImageView img_ad = mView.findViewById(R.id.img_ad);
        // The ad icon is visible only when the system config value is exactly 0.
        if (SharePreferenceUtils.getSystemConfigInfo(mContext).getValue() == 0) {
            img_ad.setVisibility(View.VISIBLE);
        } else {
            img_ad.setVisibility(View.GONE);
        }
        rl_commit = mView.findViewById(R.id.rl_commit);
        rl_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh player is made per tap; this dialog receives its callbacks, and only
                // success() leads on to a server request.
                new ADPlayerUtils(mContext).showAD(MoreRewardDialog.this);
            }
        });
        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listenerDismiss) {
                    if (onUserInfoListener != null) {
                        onUserInfoListener.onDialogDismiss();
                    }
                }
            }
        });
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
        // Runs after setContentView so rl_commit is in place when the pulse starts; getUserInfo
        // then fills the balance views, which show the layout's own text until it succeeds.
        startAnimation();
        getUserInfo();
    }

    private void commitTask() {
        switch (type) {
            case "4":
                ServerApi.watchAdGetReward("4", new OnResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        RewardResultBean bean = (RewardResultBean) object;
                        if (bean != null) {
                            rewardMoney = bean.getGold();
                            needDismiss = false;
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onError(String code, String message, String source) {
                        // "" + message turns a null message into the text "null" instead of
                        // failing.
                        ToastUtil.showToast(mContext, "" + message);
                    }
                });
                break;
            case "6":
                // Sends stepCount with true; on success needDismiss is set before the refresh so
                // that refresh closes this dialog, and a RewardResultDialog with the new gold is
                // opened right after the refresh request.
                ServerApi.completeWalkTask(stepCount, true, new OnResponseListener() {
                    @Override
                    public void onSuccess(Object object) {
                        RewardResultBean bean = (RewardResultBean) object;
                        if (bean != null) {
                            rewardMoney = bean.getGold();
                            needDismiss = true;
                            getUserInfo();
                            new RewardResultDialog(mContext, rewardMoney, null);
                        }
                    }

                    @Override
                    public void onError(String code, String message, String source) {
                        ToastUtil.showToast(mContext, "" + message);
                    }
                });

                break;
        }
    }

    private void flushView() {
        tv_balance.setText(ChargeSdk.getUserInfo().getGoldPrice() + "元");
        tv_rewardMoney.setText(rewardMoney + "");
        // goldPrice must be a decimal string or parseDouble throws NumberFormatException; the same
        // value is shown above with a 元 suffix.
        double balance = Double.parseDouble(ChargeSdk.getUserInfo().getGoldPrice());
        int totalDistance = UIUtils.getScreenWidth(mContext) - UIUtils.dip2px(mContext, 100);
        // Max grows with the balance in bands and progress is the balance in hundredths: a balance
        // of 35.5 gives max 8000 and progress 3550, just under half the bar. Balances above 80 up
        // to 149 and all higher ones share the 15000 max, and ProgressBar clamps larger progress
        // to it.
        if (balance <= 20) {
            progressBar.setMax(5000);
        } else if (balance <= 40) {
            progressBar.setMax(8000);
        } else if (balance <= 60) {
            progressBar.setMax(10000);
        } else if (balance <= 80) {
            progressBar.setMax(12000);
        } else if (balance <= 149) {
            progressBar.setMax(15000);
        } else {
            progressBar.setMax(15000);
        }
        progressBar.setProgress((int) (balance * 100));
        // Posted so it runs after the pending layout pass, when tv_balance has a measured width to
        // centre on.
        tv_balance.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_balance.getLayoutParams();
                // Centres the label over the progress point in integer arithmetic: with
                // totalDistance 800, progress 3550 and max 8000, 800*3550/8000 = 355, and a
                // 120-pixel label gives a left margin of 355 - 60 = 295.
                layoutParams.leftMargin = (int) (totalDistance * progressBar.getProgress() / progressBar.getMax() - tv_balance.getWidth() / 2);
                tv_balance.setLayoutParams(layoutParams);
            }
        });
    }

    private void getUserInfo() {
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                // ChargeSdk's user info is stored first because the listener and flushView read it
                // back. Failures are ignored, leaving the earlier values on screen.
                ChargeSdk.setUserInfo((UserInfo) object);
                if (onUserInfoListener != null)
                    onUserInfoListener.onUpdated();
                flushView();
                Log.e("moreReward", "needDissmiss:" + needDismiss + "\ttype=" + type);
                if (needDismiss) {
                    dismiss();
                }
            }

            @Override
            public void onError(String code, String message, String source) {

            }
        });
    }

    /**
     * Pulses rl_commit without end: each 500 ms scale to 90% around its centre starts the opposite
     * scale when it finishes, and fillAfter holds the size between the two.
     */
    private void startAnimation() {
        ScaleAnimation smallAnim = new ScaleAnimation(1, 0.9f, 1, 0.9f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        smallAnim.setDuration(500);
        smallAnim.setFillAfter(true);
        ScaleAnimation bigAnim = new ScaleAnimation(0.9f, 1, 0.9f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        bigAnim.setDuration(500);
        bigAnim.setFillAfter(true);
        smallAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_commit.startAnimation(bigAnim);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bigAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_commit.startAnimation(smallAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_commit.startAnimation(smallAnim);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void show() {
        mDia.show();
    }

    @Override
    public void skip() {

    }

    /**
     * Called when the ad's reward path completes; skip and error leave the dialog as it is.
     */
    @Override
    public void success() {
        commitTask();
    }

    @Override
    public void error() {

    }
}
