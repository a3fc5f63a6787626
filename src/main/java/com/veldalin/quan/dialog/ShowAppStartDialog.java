/*
 * Shows a full-width, non-cancelable start-up dialog that asks the user to accept the user
 * agreement and privacy policy. Init inserts the app name into the title and body, gives the agree
 * button a ShowAppStartClick built from this dialog, and makes the cancel button finish the host
 * Activity. It then shows the dialog and turns the two bracketed titles in the body into coloured
 * links. agreeListener and mDia are public so ShowAppStartAgreeTask can call agree and then
 * dismiss. The context must be an Activity, because the cancel handler casts it to one.
 */
package com.veldalin.quan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldalin.quan.R;
import com.veldalin.quan.interceptors.AgreeListener;
import com.veldalin.quan.ui.WebViewActivity;
import com.veldalin.quan.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dialog.actions.ShowAppStartClick;

/**
 * 启动APP时，展示用户协议与隐私政策
 */
public class ShowAppStartDialog {
    public Context mContext;
    public Dialog mDia;
    public View mView;
    public AgreeListener agreeListener;

    public ShowAppStartDialog(final Context context, AgreeListener listener) {
        agreeListener = listener;
        mContext = context;
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_app_start, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        TextView tv_titleTip = mView.findViewById(R.id.tv_titleTip);
        TextView tv_content = mView.findViewById(R.id.tv_content);
        // Replaces every occurrence of the literal text app_name in the layout text with the
        // app_name string resource. This must happen before linkAgreementTitles, which reads the
        // finished text back from tv_content.
        tv_content.setText(tv_content.getText().toString().replaceAll("app_name", mContext.getResources().getString(R.string.app_name)));
        tv_titleTip.setText(tv_titleTip.getText().toString().replaceAll("app_name", mContext.getResources().getString(R.string.app_name)));
        // The agree tap is handled by ShowAppStartClick, which receives this dialog instance.
        mView.findViewById(R.id.tv_agree).setOnClickListener(new ShowAppStartClick(ShowAppStartDialog.this));
        // On cancel the click event is logged, the host Activity is finished, the listener is told
        // disAgree, and the dialog is dismissed, in that order. A non-Activity context makes the
        // cast throw ClassCastException.
        mView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.postClickEvent(mContext, "00005");
                ((Activity) mContext).finish();
                agreeListener.disAgree();
                mDia.dismiss();
            }
        });
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
        // Linking runs last, after the name substitution, so the spans cover the final text.
        linkAgreementTitles(tv_content);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void show() {
        mDia.show();
    }

    /**
     * 为《用户协议》《隐私政策》设置可点击的链接
     */
    public void linkAgreementTitles(final TextView textView) {
        // Both patterns search the same plain string and add spans to one shared SpannableString,
        // so the agreement links stay in place while the privacy loop runs. Each match gets a
        // ClickableSpan that opens WebViewActivity, with 0 for the agreement and 1 for the privacy
        // policy, plus a colour span over the same range. LinkMovementMethod is what sends taps to
        // the ClickableSpans. If neither title appears, the TextView keeps its plain text and no
        // movement method is set.
        String string = textView.getText().toString();
        SpannableString spannableString = new SpannableString(string);
        Pattern patternAgreement = Pattern.compile("《用户协议》");
        Matcher matcherAgreement = patternAgreement.matcher(string);
        while (matcherAgreement.find()) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.goWebView(mContext, 0);
                }
            }, matcherAgreement.start(), matcherAgreement.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The agreement colour is RGB, while the privacy colour below is ARGB with full alpha.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#8C9EFF")), matcherAgreement.start(), matcherAgreement.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        Pattern patternPrivacy = Pattern.compile("《隐私政策》");
        Matcher matcherPrivacy = patternPrivacy.matcher(string);
        while (matcherPrivacy.find()) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.goWebView(mContext, 1);
                }
            }, matcherPrivacy.start(), matcherPrivacy.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF477DFB")), matcherPrivacy.start(), matcherPrivacy.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
