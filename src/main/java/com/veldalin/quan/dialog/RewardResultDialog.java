/*
 * Shows a full-width dialog with the rewarded amount and closes it by itself after 1.5 seconds.
 * Its dismiss listener calls disAgree on every close, automatic or not, so callers use disAgree as
 * the dialog-closed signal; agree is never called here.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldalin.quan.R;
import com.veldalin.quan.interceptors.AgreeListener;

public class RewardResultDialog {

    public Dialog mDia;
    public View mView;

    public Context mContext;
    public double money = 0;
    public AgreeListener agreeListener;

    public RewardResultDialog(Context context, double _money, AgreeListener listener) {
        agreeListener = listener;
        mContext = context;
        money = _money;
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_reward_result, null);

        Window wd = mDia.getWindow();
        View decorView = wd.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = wd.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽高可设置具体大小
        wd.setAttributes(lp);

        TextView tv_money = mView.findViewById(R.id.tv_money);
        StringBuilder str = new StringBuilder();
        // money is appended as a double, e.g. 0.3 shows "+0.3" and 2 shows "+2.0".
        str.append("恭喜获得\n+").append(money).append("元");
        tv_money.setText(str.toString());


        // Registered before show, so every way the dialog closes reaches the listener.
        mDia.setOnDismissListener(dialog -> {
            if (agreeListener != null)
                agreeListener.disAgree();
        });

        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);

        // new Handler() uses the calling thread's looper, so the constructor must run on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1500);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void show() {
        mDia.show();
    }
}
