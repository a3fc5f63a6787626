/*
 * Shows the new-user reward dialog only while the stored user info says the first red packet is
 * still pending. Otherwise the listener hears onDialogDismiss at once and nothing is built. Once
 * shown, either a five-second countdown or a tap on the pulsing open button starts a rewarded ad,
 * and isShow lets only one ad run at a time. On ad success the reward request goes to the server
 * and a result dialog opens; when that dialog closes, this one closes too. The dismiss listener
 * cancels the timer, shows a toast if no reward was claimed and reports onDialogDismiss.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.interceptors.ADSDKListener;
import com.veldalin.quan.interceptors.AgreeListener;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.SharePreferenceUtils;
import com.veldalin.quan.utils.ToastUtil;
import com.veldalin.quan.utils.Utils;

/**
 * Passes itself to ADPlayerUtils, so the ad results come back through error, skip and success
 * below.
 */
public class NewUserRewardDialog implements ADSDKListener {
    public ImageView img_submit;
    public Dialog mDia;
    private OnDialogListener onDialogListener;
    public View mView;
    public Context mContext;
    /**
     * Stays true until the reward request succeeds; the dismiss listener uses it to choose whether
     * to show the unclaimed-reward toast.
     */
    private boolean notUsed = true;
    private TextView tvCountdown;
    private CountDownTimer countDownTimer = null;
    public boolean isShow = false;

    public interface OnDialogListener {
        void onGetReward(RewardResultBean rewardResultBean);

        void onDialogDismiss();

        void onSeeAdFail();

        void onSeeAdFail(String msg);
    }

    public NewUserRewardDialog(Context context, OnDialogListener dialogListener) {
        mContext = context;
        onDialogListener = dialogListener;
        // 首先判断是否还有新用户任务需要完成
        if (!ChargeSdk.getUserInfo().isFirstRedPacket()) {
            dialogListener.onDialogDismiss();
            return;
        }
        Init();
        // Runs after Init, so the dialog is already on screen when this call is made.
        Utils.showAdAfterShowDialog(new ADPlayerUtils(mContext));
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_new_user_reward, null);

        Window wd = mDia.getWindow();
        View decorView = wd.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = wd.getAttributes();
        lp.gravity = Gravity.CENTER;
        wd.setAttributes(lp);

        TextView bottomTip = mView.findViewById(R.id.tv_bottomTip);
        // The bottom tip is shown only when the system config value is 0.
        bottomTip.setVisibility(SharePreferenceUtils.getSystemConfigInfo(mContext).getValue() == 0 ? View.VISIBLE : View.GONE);

        tvCountdown = mView.findViewById(R.id.tv_countdown);
        // Counts down 5000 ms with a tick every 1000 ms, then starts the ad unless one is already
        // running.
        countDownTimer = new CountDownTimer(1000 * 5, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining time into minutes and seconds, each padded to two digits,
                // e.g. l = 4980 gives restSecond 4, second 4, minute 0 and the text "00:04".
                int restSecond = (int) (l / 1000);
                int second = restSecond % 60;
                int minute = (restSecond - second) / 60;

                String str_restSecond = String.valueOf(second);
                if (second < 10)
                    str_restSecond = "0" + str_restSecond;

                String str_restMinute = String.valueOf(minute);
                if (minute < 10)
                    str_restMinute = "0" + str_restMinute;

                StringBuilder builder = new StringBuilder();
                builder.append(str_restMinute).append(":").append(str_restSecond);
                tvCountdown.setText(builder.toString());
            }

            @Override
            public void onFinish() {
                // isShow keeps the timer and the tap from each starting an ad. error(), skip()
                // and success() reset it.
                if (!isShow) {
                    isShow = true;
                    new ADPlayerUtils(mContext).showAD(NewUserRewardDialog.this);
                }
            }
        };
        countDownTimer.start();

        img_submit = mView.findViewById(R.id.img_open);
        // Shares the isShow guard with the timer's onFinish, so a tap made while an ad is running
        // is ignored.
        img_submit.setOnClickListener(v -> {
            if (!isShow) {
                isShow = true;
                new ADPlayerUtils(mContext).showAD(NewUserRewardDialog.this);
            }
        });

        // Closing through the image goes through the dismiss listener below, which stops the timer
        // and notifies the caller.
        mView.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());

        // Cancelling the timer here keeps onFinish from starting an ad after the dialog has
        // closed.
        mDia.setOnDismissListener(dialog -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (notUsed)
                ToastUtil.showToast(mContext, "奖励未领取，可以在任务中心继续领取～");

            if (onDialogListener != null)
                onDialogListener.onDialogDismiss();
        });

        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        // Both are false, so the back key and outside touches never close it; only the close image
        // or the reward flow do.
        mDia.setCanceledOnTouchOutside(false);

        startAnimation();
    }

    private void commitTask() {
        // The server's error message is passed on to onSeeAdFail, and a success hands back a
        // RewardResultBean.
        ServerApi.watchAdGetReward("0", new OnResponseListener() {
            @Override
            public void onError(String code, String message, String content) {
                if (onDialogListener != null)
                    onDialogListener.onSeeAdFail(message);
            }

            @Override
            public void onSuccess(Object obj) {
                // Cleared before anything else, so the later dismissal shows no unclaimed-reward
                // toast.
                notUsed = false;
                RewardResultBean resultBean = (RewardResultBean) obj;
                if (onDialogListener != null) {
                    onDialogListener.onGetReward(resultBean);
                }
                if (resultBean != null) {
                    // RewardResultDialog calls disAgree from its own dismiss listener, so this
                    // dialog closes as soon as the result dialog closes.
                    new RewardResultDialog(mContext, resultBean.getGold(), new AgreeListener() {
                        @Override
                        public void agree() {
                        }

                        @Override
                        public void disAgree() {
                            dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Pulses the open button from scale 1 down to 0.9 and back, 500 ms each way around its center.
     * The loop runs with no end because each animation's end starts the other, and setFillAfter
     * holds the last scale between them.
     */
    private void startAnimation() {
        // 首先将View收缩至0.9
        Animation animSmall = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animSmall.setDuration(500);
        animSmall.setFillAfter(true);

        // 收缩完成后，放大至1
        Animation animBig = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animBig.setDuration(500);
        animBig.setFillAfter(true);

        // 当缩小动画结束，播放放大动画
        animSmall.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img_submit.startAnimation(animBig);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // 当放大动画结束，播放缩小动画
        animBig.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img_submit.startAnimation(animSmall);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // 开始动画
        img_submit.startAnimation(animSmall);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    // 广告回调
    @Override
    public void error() {
        // Clears the guard so the countdown or a tap can start a new ad after a failure.
        isShow = false;
        if (onDialogListener != null)
            onDialogListener.onSeeAdFail();
    }

    @Override
    public void skip() {
        isShow = false;
        if (onDialogListener != null)
            onDialogListener.onSeeAdFail();
    }

    @Override
    public void success() {
        // The guard is cleared before the reward request goes out; notUsed, not isShow, records
        // whether the reward was claimed.
        isShow = false;
        commitTask();
    }

    public void show() {
        mDia.show();
    }
}
