/*
 * Builds and shows a full-width dialog that cannot be cancelled, from a layout with a commit view
 * and a close view. Each click calls the listener and then dismisses the dialog.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.veldalin.quan.R;

/**
 * 活动结束弹窗：三天周期结束后提示开启新一期活动。 The constructor builds and shows it.
 */
public class ActionEndingDialog {
    public Context mContext;
    public Dialog mDia;
    public View mView;
    public TipListener listener;

    public interface TipListener {
        void clickCancel();

        void clickSure();
    }

    public ActionEndingDialog(Context context, TipListener listener) {
        this(context, listener, R.layout.walk_dialog_action_ending);
    }

    /** The same dialog with another layout that has the same two buttons. */
    protected ActionEndingDialog(Context context, TipListener listener, int layoutId) {
        // Init's click handlers read the listener field when a click happens, so a later
        // setTipListener changes which listener they call.
        setTipListener(listener);
        mContext = context;
        Init(layoutId);
    }

    private void Init(int layoutId) {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(layoutId, null);

        Window wd = mDia.getWindow();
        wd.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = wd.getAttributes();
        // MATCH_PARENT together with the zeroed decor padding makes the dialog span the full
        // screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wd.setAttributes(lp);

        mView.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            listener.clickSure();
            mDia.dismiss();
        });

        mView.findViewById(R.id.img_close).setOnClickListener(v -> {
            listener.clickCancel();
            mDia.dismiss();
        });

        // The dialog is shown first and given its view after; with cancel and outside-touch turned
        // off, the two buttons are the only way to close it.
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
    }

    public void setTipListener(TipListener listener) {
        this.listener = listener;
    }
}
