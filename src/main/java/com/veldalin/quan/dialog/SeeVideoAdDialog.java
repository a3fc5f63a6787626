/*
 * Shows a full-width, non-cancelable dialog that tracks progress toward 13 ad views and launches a
 * rewarded video when its pulsing confirm area is tapped, acting itself as the ADSDKListener for
 * that video. When a video reports success, the reward request runs; a non-null reward both
 * refreshes user info and opens a RewardResultDialog. The refreshed UserInfo is stored in
 * ChargeSdk, redraws the progress bar and notifies OnUserInfoListener, and when both the new-pay
 * status and the remaining ad count are zero it opens WithdrawalRemindDialog and closes itself
 * without firing onDialogDismiss. The constructor builds and shows the dialog in one step.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.interceptors.ADSDKListener;
import com.veldalin.quan.interceptors.AgreeListener;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.ToastUtil;

public class SeeVideoAdDialog implements ADSDKListener {

    public ProgressBar progressBar;
    public TextView tv_finish;
    public OnUserInfoListener onUserInfoListener;
    public Dialog mDia;
    public View mView;
    public Context mContext;
    public LinearLayout ll_commit;
    /**
     * Gate for the dismiss callback; it is cleared only just before the self-dismiss on task
     * completion, so onDialogDismiss is not also reported on that path.
     */
    private boolean triggerOnDismiss = true;

    public SeeVideoAdDialog(Context mContext, OnUserInfoListener onUserInfoListener) {
        this.onUserInfoListener = onUserInfoListener;
        this.mContext = mContext;
        Init();
    }

    private void Init() {
        //在这里初始化View并关联size
        mDia = new Dialog(mContext, R.style.dialog);
        // Inflated with a null parent, so the root's XML layout params are not applied; sizing
        // comes from the window attributes set next.
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_see_video_ad, null);

        Window window = mDia.getWindow();
        // Removing the decor padding and setting a MATCH_PARENT width lets the content span the
        // full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        progressBar = mView.findViewById(R.id.progressBar);
        tv_finish = mView.findViewById(R.id.tv_finish);

        ll_commit = mView.findViewById(R.id.ll_commit);
        ll_commit.setOnClickListener(new View.OnClickListener() {//确认按钮点击事件
            @Override
            public void onClick(View view) {
                // This dialog is the ad callback, so a completed video leads to success() and the
                // reward request, while error and skip do nothing; each tap builds a fresh
                // ADPlayerUtils.
                new ADPlayerUtils(mContext).showAD(SeeVideoAdDialog.this);
            }
        });

        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for every dismissal, including the close icon, unless triggerOnDismiss has
                // been cleared.
                if (triggerOnDismiss && onUserInfoListener != null)
                    onUserInfoListener.onDialogDismiss();
            }
        });
        mDia.show();//显示对话框
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);//外部点击不取消
        startAnimation();
        flushView();
    }

    /**
     * Progress is the number of views done out of 13, derived from the remaining count in
     * ChargeSdk's cached UserInfo; a remaining count of 5 gives 13 - 5 = 8 on both the bar and the
     * label. The cached info must already be set when the dialog is built.
     */
    private void flushView() {
        progressBar.setMax(13);
        progressBar.setProgress(13-ChargeSdk.getUserInfo().getNewPayAdCount());

        tv_finish.setText(""+(13-ChargeSdk.getUserInfo().getNewPayAdCount()));
    }

    @Override
    public void success() {
        getReward();
    }

    private void getReward() {//观看RV广告领取奖励
        // Requests the reward with the type argument "2"; the response is cast to
        // RewardResultBean, and a null result skips both the refresh and the result dialog. On
        // error only the server message is shown as a toast.
        ServerApi.watchAdGetReward("2", new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                final RewardResultBean rewardResultBean = (RewardResultBean) response;
                if (rewardResultBean != null) {
                    // The refresh and the result dialog start together; the refresh finishes
                    // asynchronously and may close this dialog while the result dialog stays open.
                    getUserInfo();
                    new RewardResultDialog(mContext, rewardResultBean.getGold(), new AgreeListener() {
                        @Override
                        public void agree() {

                        }

                        @Override
                        public void disAgree() {
                            // In the disAgree branch a MoreRewardDialog opens with the same gold
                            // amount and listener, then a full-screen ad; agree does nothing.
                            new MoreRewardDialog(mContext, "6", 0, rewardResultBean.getGold(),onUserInfoListener);
                            new ADPlayerUtils(mContext).showInnerFullAd("102436085");
                        }
                    });
                }
            }

            @Override
            public void onError(String code, String message, String extra) {
                ToastUtil.showToast(mContext, "" + message);
            }
        });
    }

    @Override
    public void error() {

    }

    @Override
    public void skip() {

    }

    private void getUserInfo() {
        // Errors are ignored, which leaves the cached info and the progress display unchanged.
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                UserInfo userInfo = (UserInfo) response;
                ChargeSdk.setUserInfo(userInfo);
                flushView();
                if (onUserInfoListener != null)
                    onUserInfoListener.onUpdated();
                // Status 0 with a remaining count of 0 switches to the withdrawal reminder; a
                // count of 1 keeps this dialog open showing 12 of 13.
                if (userInfo.getNewPayStatus() == 0 && userInfo.getNewPayAdCount() == 0) {//完成新手红包任务
                    new WithdrawalRemindDialog(mContext, true, onUserInfoListener);
                    triggerOnDismiss = false;
                    dismiss();
                }
            }

            @Override
            public void onError(String code, String message, String extra) {

            }
        });
    }

    /**
     * Two 500 ms scale animations around the center of ll_commit, 100% to 90% and back, each
     * starting the other when it ends, so the button keeps pulsing; fillAfter holds each end scale
     * until the next one begins.
     */
    private void startAnimation() {
        final ScaleAnimation scaleAnimSmall = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimSmall.setDuration(500);
        scaleAnimSmall.setFillAfter(true);
        final ScaleAnimation scaleAnimBig = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimBig.setDuration(500);
        scaleAnimBig.setFillAfter(true);

        scaleAnimSmall.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_commit.startAnimation(scaleAnimBig);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimBig.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_commit.startAnimation(scaleAnimSmall);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_commit.startAnimation(scaleAnimSmall);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void show() {
        mDia.show();
    }

}
