package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.veldalin.quan.R;

/**
 * 余额不足弹窗：提现金额超过现金余额时提示。 The constructor builds and shows it.
 */
public class NotEnoughDialog {
    public Context mContext;
    public Dialog mDia;
    public View mView;
    public TipListener listener;

    public interface TipListener {
        void clickSure();

        void clickCancel();
    }

    public NotEnoughDialog(Context context, TipListener listener) {
        setTipListener(listener);
        mContext = context;
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_not_enough, null);

        Window wd = mDia.getWindow();
        wd.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = wd.getAttributes();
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

        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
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
