/*
 * Shows a full-width dialog displaying a money amount, which closes from either the confirm text
 * or the close icon. The constructor stores its arguments and shows the dialog immediately.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldalin.quan.R;

public class ShakeNewRedPackageDialog {

    public TipListener listener;
    public Dialog mDia;
    public View mView;
    public boolean isShow = false;
    public Context mContext;
    public String money;
    public TextView tv_commit;

    public ShakeNewRedPackageDialog(Context mContext, String money, TipListener listener) {
        this.setTipListener(listener);
        this.mContext = mContext;
        this.money = money;
        Init();
    }

    private void Init() {
        //在这里初始化View并关联size
        mDia = new Dialog(mContext, R.style.dialog);
        // Inflated with a null parent, so the width comes from the window attributes set below
        // rather than the layout root.
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_shake_new_red_package_opened, null);

        Window window = mDia.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView tv_amount = mView.findViewById(R.id.tv_amount);
        // A null or empty amount leaves the layout's own default text in tv_amount.
        if (!TextUtils.isEmpty(money)) {
            tv_amount.setText("" + money);
        }

        // Both the confirm text and the close icon only dismiss the dialog.
        mView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {//确认按钮点击事件
            @Override
            public void onClick(View view) {
                mDia.dismiss();
            }
        });

        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {//取消按钮点击事件
            @Override
            public void onClick(View view) {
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
