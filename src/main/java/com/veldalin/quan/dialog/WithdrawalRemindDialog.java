/*
 * Shows a full-screen reminder dialog whose close image and submit area are handled by action
 * objects that are given this dialog. It is built and shown from the constructor. Every dismissal,
 * whatever its cause, reports onDialogDismiss to the listener when one was given.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veldalin.quan.R;

import app.dialog.actions.WithdrawalRemindCloseClick;
import app.dialog.actions.WithdrawalRemindSubmitClick;

public class WithdrawalRemindDialog {

    public View mView;
    public Context mContext;
    public Dialog mDia;
    public ImageView closeImg;
    public LinearLayout btnLl;
    /**
     * Set only by the three-argument constructor; otherwise the two constructors do the same work.
     */
    public boolean isFromWithdraw = false;
    /**
     * Package-private so that WithdrawalRemindUserInfoResponse, in the same package, can call
     * onUpdated after a refresh.
     */
    OnUserInfoListener onUserInfoListener;

    public WithdrawalRemindDialog(Context context, OnUserInfoListener onUserInfoListener) {
        mContext = context;
        this.onUserInfoListener=onUserInfoListener;
        init();
    }

    private void init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_withdrawal_remind, null);
        Window mWindow = mDia.getWindow();
        mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = mWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);

        // No flag guards this, unlike in the withdrawal dialog, so closing through dismiss() also
        // sends onDialogDismiss.
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onUserInfoListener != null) {
                    onUserInfoListener.onDialogDismiss();
                }
            }
        });
        btnLl = mView.findViewById(R.id.btn_ll);
        closeImg = mView.findViewById(R.id.close_img);
        closeImg.setOnClickListener(new WithdrawalRemindCloseClick(this));
        btnLl.setOnClickListener(new WithdrawalRemindSubmitClick(this));
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        // Setting this after setCancelable(false) turns cancelable back on, so the back key also
        // closes the dialog.
        mDia.setCanceledOnTouchOutside(true);

    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void show() {
        mDia.show();
    }

    /**
     * WithdrawalDialog's withdraw button uses this constructor with true.
     */
    public WithdrawalRemindDialog(Context context, boolean isFromWithdraw, OnUserInfoListener onUserInfoListener) {
        mContext = context;
        this.isFromWithdraw = isFromWithdraw;
        this.onUserInfoListener=onUserInfoListener;
        init();
    }
}
