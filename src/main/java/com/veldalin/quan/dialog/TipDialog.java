/*
 * Builds and at once shows a full-width confirm dialog with optional message text, a title, and
 * sure and cancel buttons. Each button first calls the matching TipListener method and then
 * dismisses the dialog. The constructor stores the content and listener before Init runs, because
 * Init reads both while wiring the views. The setters for title, button text and color act on
 * views that Init looked up, so they only work after construction.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.veldalin.quan.R;

public class TipDialog {

    public Context mContext;
    public View mView;
    public Dialog mDia;
    public String content;
    public TipListener listener;
    public TextView tv_title;
    public Button bt_cancel;
    public Button bt_sure;

    public TipDialog(Context mContext, String content, TipListener listener) {
        this.content = content;
        setTipListener(listener);
        this.mContext = mContext;
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_tip_make_sure, null);
        tv_title = mView.findViewById(R.id.tv_title);
        Window mWindow = mDia.getWindow();
        View decorView = mWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        TextView tv_content = mView.findViewById(R.id.tv_content);
        bt_cancel = mView.findViewById(R.id.bt_cancel);
        bt_sure = mView.findViewById(R.id.bt_sure);
        // An empty or null content leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickSure();
                mDia.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickCancel();
                mDia.dismiss();
            }
        });
        mDia.show();
        mDia.setContentView(mView);
        // Calling setCanceledOnTouchOutside(true) after this turns cancelable back on, so the back
        // key and a touch outside both close the dialog without calling either listener method.
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(true);
    }

    public void dismiss(){
        mDia.dismiss();
    }

    public void setSureButtonText(String text){
        // Empty or null text is ignored, and the current label stays.
        if(!TextUtils.isEmpty(text)){
            if(bt_sure != null){
                bt_sure.setText(text);
            }
        }
    }

    public void setSureColor(int color){
        bt_sure.setTextColor(color);
    }

    /**
     * The click handlers read this field at click time, so replacing the listener after
     * construction takes effect on the next click.
     */
    public void setTipListener(TipListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title){
        tv_title.setText(title);
    }

    public interface TipListener {
        void clickCancel();

        void clickSure();
    }


    public void show() {
        mDia.show();
    }
}
