/*
 * Shows a full-width, non-cancelable dialog with a pulsing confirm image and a 4-second countdown,
 * and plays a rewarded video either when the image is tapped or when the countdown ends. The
 * isShow flag lets only one video request run at a time: it is set before the request and cleared
 * on error or skip. A successful video dismisses the dialog, which cancels the timer, and then
 * calls TipListener.clickSure; the close icon calls clickCancel and dismisses. The constructor
 * builds the views, starts the timer and shows the dialog in one step.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.interceptors.ADSDKListener;

public class ShakeRewardDialog {

    public CountDownTimer countDownTimer;
    public TipListener listener;
    public Dialog mDia;
    public View mView;
    /**
     * True while a video request is in flight or after one succeeded; it stops the timer and the
     * button from both starting a video.
     */
    public boolean isShow = false;
    public Context mContext;
    public TextView tv_timeCount;
    public ImageView img_commit, img_close;

    public ShakeRewardDialog(Context mContext, TipListener listener) {
        this.setTipListener(listener);
        this.mContext = mContext;
        Init();
    }

    private void Init() {
        //在这里初始化View并关联size
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_shake_reward, null);

        Window window = mDia.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        img_close = mView.findViewById(R.id.img_close);
        img_commit = mView.findViewById(R.id.img_commit);
        tv_timeCount = mView.findViewById(R.id.tv_timeCount);

        mView.findViewById(R.id.img_commit).setOnClickListener(new View.OnClickListener() {//确认按钮点击事件
            @Override
            public void onClick(View view) {
                showAD();
            }
        });

        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.clickCancel();
                mDia.dismiss();
            }
        });

        // Ticks once a second over 4000 ms; the remaining time is truncated to whole seconds, so
        // about 1999 ms left shows 1 and makes the close icon visible, roughly two seconds in.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_timeCount.setText("" + millisUntilFinished / 1000);
                if (millisUntilFinished / 1000 == 1) {
                    img_close.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // Ending the countdown plays the video automatically; if a tap already started
                // one, isShow turns this into a no-op.
                showAD();
            }
        };
        countDownTimer.start();

        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancelling on dismissal keeps a pending onFinish from starting a video after the
                // dialog is gone; nulling the field makes the cancel run only once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
        mDia.show();//显示对话框
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);//外部点击不取消
        startAnimation();
    }

    private void showAD() {
        if (isShow)
            return;
        isShow = true;
        new ADPlayerUtils(mContext).showAD(new ADSDKListener() {
            @Override
            public void success() {
                // Dismissing first means the timer is already cancelled when clickSure runs.
                ShakeRewardDialog.this.dismiss();
                if (listener != null)
                    listener.clickSure();
            }

            @Override
            public void error() {
                // Clearing the flag lets a later tap, or a countdown that has not yet finished,
                // try the video again.
                isShow = false;
            }

            @Override
            public void skip() {
                isShow = false;
            }
        });
    }

    /**
     * Alternates two 500 ms scale animations on img_commit, 100% to 90% and back around its
     * center, each starting the other on end so the image pulses for as long as it is shown.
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
                img_commit.startAnimation(scaleAnimBig);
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
                img_commit.startAnimation(scaleAnimSmall);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        img_commit.startAnimation(scaleAnimSmall);
    }

    public void dismiss() {
        // The null check allows dismiss() to be called even if the dialog was never created.
        if(mDia!=null)
            mDia.dismiss();
    }

    public interface TipListener {
        void clickSure();

        void clickCancel();
    }

    public void setTipListener(TipListener listener) {
        this.listener = listener;
    }

    public void show() {
        mDia.show();
    }

}
