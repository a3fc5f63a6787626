/*
 * Builds and at once shows a full-width tip dialog with a progress bar filled from current toward
 * max and a text giving the remaining count. The constructor stores the listener, context and
 * counts before building, so the view is wired before it appears. Each button calls its listener
 * method and then closes the dialog; show and dismiss act on that same Dialog.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldalin.quan.R;

public class MoreRewardTipDialog {
    public Context mContext;
    public Dialog mDia;
    public View mView;
    public int current = 0;
    public int max = 0;
    public TipListener listener;

    public interface TipListener {
        void clickSure();

        void clickCancel();
    }

    /**
     * The fields must be set before Init, because Init reads max, current and the listener when it
     * builds the view.
     */
    public MoreRewardTipDialog(Context context, int current, int max, TipListener listener) {
        setTipListener(listener);
        mContext = context;
        this.current = current;
        this.max = max;
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_more_reward_tip, null);

        Window wd = mDia.getWindow();
        View decorView = wd.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = wd.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽高可设置具体大小
        wd.setAttributes(lp);

        ProgressBar progress = mView.findViewById(R.id.progressBar);
        progress.setMax(max);
        progress.setProgress(current);

        TextView tv_tip = mView.findViewById(R.id.tv_tip);
        StringBuilder str = new StringBuilder();
        // The remaining count is max minus current, e.g. current 3 and max 10 shows 7.
        str.append("再摇").append(max - current).append("次，现金立即到账");
        tv_tip.setText(str.toString());

        // The listener runs first and the dialog closes after, so the callback still sees an open
        // dialog.
        mView.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            listener.clickSure();
            mDia.dismiss();
        });

        mView.findViewById(R.id.img_close).setOnClickListener(v -> {
            listener.clickCancel();
            mDia.dismiss();
        });

        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        // An outside touch closes the dialog without calling either listener method.
        mDia.setCanceledOnTouchOutside(true);
    }


    public void dismiss() {
        mDia.dismiss();
    }

    public void setTipListener(TipListener listener) {
        this.listener = listener;
    }

    public void show() {
        mDia.show();
    }
}
