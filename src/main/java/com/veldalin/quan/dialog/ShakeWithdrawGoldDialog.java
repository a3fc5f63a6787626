/*
 * Shows a full-screen dialog with the user's shake coin balance, its cash equivalent, and a
 * ViewFlipper cycling through 15 generated lines of masked phone numbers with withdrawal amounts.
 * The balance is read from ChargeSdk's cached UserInfo once, at construction. Tapping the withdraw
 * text shows a toast telling the user to watch videos for more coins. The constructor builds and
 * shows the dialog right away.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.utils.MathUtil;
import com.veldalin.quan.utils.ToastUtil;

import java.util.Random;

public class ShakeWithdrawGoldDialog {

    public Dialog mDia;
    public View mView;
    public Context mContext;
    public TextView tv_amount, tv_amountTip;
    public ViewFlipper viewFlipper;
    public int chooseIndex = 0;

    public ShakeWithdrawGoldDialog(Context mContext) {
        this.mContext = mContext;
        Init();
    }

    private void Init() {
        //在这里初始化View并关联size
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_shake_gold_withdraw, null);

        Window window = mDia.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the width-only setup, the height is also MATCH_PARENT, so the window fills the
        // whole screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        viewFlipper = mView.findViewById(R.id.viewFlipper);
        TextView tv_commit = mView.findViewById(R.id.tv_commit);
        tv_amount = mView.findViewById(R.id.tv_amount);
        tv_amountTip = mView.findViewById(R.id.tv_amountTip);
        tv_amount.setText("" + ChargeSdk.getUserInfo().getShakeRedPacketGold());
        // The cash equivalent is the balance divided by 10000 through MathUtil.div, with 2 as its
        // third argument; a balance of 3000 gives 3000 / 10000 = 0.3.
        tv_amountTip.setText("个≈" + MathUtil.div(ChargeSdk.getUserInfo().getShakeRedPacketGold(),10000d,2)+"元");

        tv_commit.setOnClickListener(new View.OnClickListener() {//提取甩金币
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(mContext,"现金币不足，请看视频赚取现金币～");
            }
        });

        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
                mDia.dismiss();
            }
        });

        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // The flipper is filled before the dialog is shown, so the first line is ready when it
        // appears.
        initPhones();
        mDia.show();//显示对话框
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);//外部点击不取消
    }

    /**
     * Three-digit prefixes, one picked at random for each generated line.
     */
    public String[] phoneHeads = {"132", "131", "158", "139", "156", "137", "136", "135", "157", "199", "180", "185"};

    private void initPhones() {//创建幸运用户
        for (int i = 0; i < 15; i++) {
            String head = phoneHeads[new Random().nextInt(phoneHeads.length)];
            // Each line is a random prefix, four asterisks, and four independently drawn random
            // digits.
            String line = head + "****" + new Random().nextInt(10) + "" + new Random().nextInt(10) + "" + new Random().nextInt(10) + "" + new Random().nextInt(10);
            // With a one-in-five chance (nextInt(5) == 0) the amount is a random 0 to 99 yuan;
            // otherwise it is the fixed 0.3元.
            line += "已提现" + (new Random().nextInt(5) == 0 ? new Random().nextInt(100) + "元" : "0.3元");
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setText(line);
            viewFlipper.addView(textView);
        }
        // Flipping starts only after all 15 views are added, so the cycle covers every line.
        viewFlipper.startFlipping();
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void show() {
        mDia.show();
    }

}
