/*
 * Shows a full-width loading dialog as soon as it is constructed and closes it after ten seconds
 * through a CountDownTimer. The timer and the dialog drive each other: the timer's finish
 * dismisses the dialog, the dismiss listener cancels the timer, and show() restarts the count.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.veldalin.quan.R;

/**
 * 广告倒计时弹窗
 */

public class LoadingAdDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public CountDownTimer countDownTimer;

    public LoadingAdDialog(Context context) {
        mContext = context;

        // Created before Init because Init starts it; the total is 10 000 ms with 1 000 ms ticks
        // that do nothing.
        countDownTimer = new CountDownTimer(1000 * 10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mDia != null) {
                    mDia.dismiss();
                }
            }
        };
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_load_ad, null);
        Window win = mDia.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        // The window is shown before its content is set, and back press and outside touch are
        // disabled afterwards, so the timer or dismiss() must close it.
        mDia.show();
        mDia.setContentView(mView);

        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
        // Any dismissal cancels the timer, and show() after a dismissal starts it again.
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
        countDownTimer.start();
    }


    public void dismiss() {
        mDia.dismiss();
    }

    public void show() {
        mDia.show();
        countDownTimer.start();
    }


    public void setSureButtonText(String text) {
    }
}
