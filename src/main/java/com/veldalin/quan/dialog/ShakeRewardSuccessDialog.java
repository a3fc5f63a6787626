/*
 * Shows a full-width dialog with the result of a shake reward, picking the title and unit by
 * reward type, and reports through TipListener which button closed it before dismissing. The
 * constructor stores the result and shows the dialog immediately.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldalin.quan.R;
import com.veldalin.quan.bean.ShakeRewardResultInfo;

public class ShakeRewardSuccessDialog {

    /**
     * Must be non-null, because both click handlers call it without a check.
     */
    public TipListener listener;
    public Dialog mDia;
    public View mView;
    public Context mContext;
    public ShakeRewardResultInfo shakeRewardResultInfo;

    public ShakeRewardSuccessDialog(Context mContext, ShakeRewardResultInfo shakeRewardResultInfo, TipListener listener) {
        this.setTipListener(listener);
        this.mContext = mContext;
        this.shakeRewardResultInfo = shakeRewardResultInfo;
        Init();
    }

    private void Init() {
        //在这里初始化View并关联size
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_shake_reward_opened, null);

        Window window = mDia.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_amount = mView.findViewById(R.id.tv_amount);
        TextView tv_amountTip = mView.findViewById(R.id.tv_amountTip);
        // Reward type 0 shows the cash title with the 元 unit, and any other value shows the
        // cash-coin title with the 个 unit; type 1 with a gold value of 50 reads as 50 个.
        tv_title.setText(shakeRewardResultInfo.getRewardsType() == 0 ? "获得现金" : "获得现金币");
        tv_amount.setText(shakeRewardResultInfo.getGold());
        tv_amountTip.setText(shakeRewardResultInfo.getRewardsType() == 0 ? "元" : "个");

        mView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {//确认按钮点击事件
            @Override
            public void onClick(View view) {
                // On both buttons the listener is called before dismissal, so it runs while the
                // dialog is still showing.
                listener.clickSure();
                mDia.dismiss();
            }
        });

        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                listener.clickCancel();
                mDia.dismiss();
            }
        });
        mDia.show();//显示对话框
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(true);//外部点击取消
    }

    public void dismiss() {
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
