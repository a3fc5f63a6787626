/*
 * Shows a full-width, non-cancelable seven-day check-in dialog. It loads each day's status from
 * the server to dim the days already signed, then shows either a pulsing sign button or an
 * already-signed notice. Tapping the button plays an ad through ADPlayerUtils with this dialog as
 * the listener. Ad success and ad error both lead to sign, while skip does nothing. A successful
 * sign-in shows a RewardResultDialog; declining it closes this dialog and opens a MoreRewardDialog
 * with the same gold amount and listener. Every dismissal notifies
 * onUserInfoListener.onDialogDismiss when a listener was given.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.bean.SignInBean;
import com.veldalin.quan.interceptors.ADSDKListener;
import com.veldalin.quan.interceptors.AgreeListener;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.ui.SignRuleActivity;
import com.veldalin.quan.utils.JsonParser;
import com.veldalin.quan.utils.SharePreferenceUtils;
import com.veldalin.quan.utils.ToastUtil;
import com.veldalin.quan.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SignDayDialog implements ADSDKListener {
    public Context mContext;
    public Dialog mDia;
    public View mView;
    /**
     * Index i holds the row for day i + 1, added in order rl_day1 to rl_day7. getData indexes it
     * with signNo - 1, so a signNo outside 1 to 7 makes get throw IndexOutOfBoundsException.
     */
    public ArrayList<RelativeLayout> dayViews = new ArrayList<>();
    public RelativeLayout rl_commit;
    public View tv_alreadySign;
    private OnUserInfoListener onUserInfoListener;

    public SignDayDialog(final Context context, OnUserInfoListener onUserInfoListener) {
        this.onUserInfoListener = onUserInfoListener;
        mContext = context;
        Init();
        // Runs after Init, so the dialog is already showing when this ad step is handed to Utils.
        Utils.showAdAfterShowDialog(new ADPlayerUtils(mContext));
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_sign_day, null);
        Window dialogWindow = mDia.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        dayViews.add(mView.findViewById(R.id.rl_day1));
        dayViews.add(mView.findViewById(R.id.rl_day2));
        dayViews.add(mView.findViewById(R.id.rl_day3));
        dayViews.add(mView.findViewById(R.id.rl_day4));
        dayViews.add(mView.findViewById(R.id.rl_day5));
        dayViews.add(mView.findViewById(R.id.rl_day6));
        dayViews.add(mView.findViewById(R.id.rl_day7));
        rl_commit = mView.findViewById(R.id.rl_commit);
        tv_alreadySign = mView.findViewById(R.id.tv_alreadySign);
        LinearLayout ll_ad = mView.findViewById(R.id.ll_ad);
        TextView tv_ad = mView.findViewById(R.id.tv_ad);
        TextView tv_adNone = mView.findViewById(R.id.tv_adNone);
        // A config value of 0 shows the ad area and its label and hides tv_adNone; any other value
        // does the reverse.
        if (SharePreferenceUtils.getSystemConfigInfo(mContext).getValue() == 0) {
            ll_ad.setVisibility(View.VISIBLE);
            tv_ad.setVisibility(View.VISIBLE);
            tv_adNone.setVisibility(View.GONE);
        } else {
            ll_ad.setVisibility(View.GONE);
            tv_ad.setVisibility(View.GONE);
            tv_adNone.setVisibility(View.VISIBLE);
        }
        // Every tap creates a new ADPlayerUtils, and this dialog receives its outcome through
        // error, skip or success.
        rl_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ADPlayerUtils(mContext).showAD(SignDayDialog.this);
            }
        });

        mView.findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, SignRuleActivity.class));
            }
        });
        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Fires on every dismissal path: the close button, sign when today is already signed, and
        // the reward flow's disAgree.
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onUserInfoListener != null) {
                    onUserInfoListener.onDialogDismiss();
                }
            }
        });

        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
        // Requested after show; the day views and button state change later, when the callback
        // arrives.
        getData();
    }

    /**
     * Parses each array element into a SignInBean and skips elements that fail to parse. A status
     * of 0 keeps the day opaque and clears allComplete, and any other status dims the day to 0.5
     * alpha. For example, if days 1 to 3 are signed and 4 to 7 are not, rows 0 to 2 go to 0.5,
     * rows 3 to 6 stay at 1, and allComplete ends false. A null array changes nothing. An empty
     * array leaves allComplete true, so the already-signed notice appears. Server errors are
     * ignored.
     */
    private void getData() {
        ServerApi.getSignList(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                boolean allComplete = true;
                JSONArray response = (JSONArray) data;
                if (response != null) {
                    for (int i = 0; i < response.length(); i++) {
                        SignInBean signInBean = null;
                        try {
                            signInBean = JsonParser.fromJson(response.get(i).toString(), SignInBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (null != signInBean) {
                            if (signInBean.getSignStatus() == 0) {//0：未签到 | 1：已签到
                                allComplete = false;
                            }
                            dayViews.get(signInBean.getSignNo() - 1).setAlpha(signInBean.getSignStatus() == 0 ? 1f : 0.5f);
                        }
                    }
                    if (ChargeSdk.getUserInfo().isTodaySign() || allComplete) {
                        // Stops the running pulse loop before the button is hidden.
                        rl_commit.clearAnimation();
                        rl_commit.setVisibility(View.GONE);
                        tv_alreadySign.setVisibility(View.VISIBLE);
                    } else {
                        rl_commit.setVisibility(View.VISIBLE);
                        tv_alreadySign.setVisibility(View.GONE);
                        startAnimation();
                    }
                }
            }

            @Override
            public void onError(String code, String msg, String data) {
            }
        });
    }

    /**
     * An ad failure still goes on to sign, the same as success.
     */
    @Override
    public void error() {
        sign();
    }

    @Override
    public void skip() {
    }

    @Override
    public void success() {
        sign();
    }

    /**
     * Checks the cached today-sign flag first; if it is set, it shows a toast and closes without
     * sending a request. Otherwise it calls signIn with false. A non-null RewardResultBean opens a
     * RewardResultDialog with its gold. On disAgree, this dialog is dismissed, a MoreRewardDialog
     * gets "6", 0, the same gold and the same listener, and a full-screen ad is shown.
     */
    private void sign() {
        if (ChargeSdk.getUserInfo().isTodaySign()) {
            ToastUtil.showToast(mContext, "今日已签到，明日可继续签到～");
            dismiss();
            return;
        }
        ServerApi.signIn(false, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                RewardResultBean response = (RewardResultBean) data;
                if (null != response) {
                    new RewardResultDialog(mContext, response.getGold(), new AgreeListener() {
                        @Override
                        public void agree() {
                        }

                        @Override
                        public void disAgree() {
                            dismiss();
                            new MoreRewardDialog(mContext, "6", 0, response.getGold(), onUserInfoListener);
                            new ADPlayerUtils(mContext).showInnerFullAd("YOUR_AD_SLOT_ID");
                        }
                    });
                }
            }

            @Override
            public void onError(String code, String msg, String data) {
                // Appending an empty string turns a null message into the text "null" rather than
                // passing null.
                ToastUtil.showToast(mContext, msg + "");
            }
        });
    }

    /**
     * Runs the same endless 1-second pulse on rl_commit: a 500 ms shrink to 90 percent and a 500
     * ms grow back, each started by the other's end. It is only called when the button is made
     * visible.
     */
    private void startAnimation() {
        final ScaleAnimation smallAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);// 以自身为参考值

        smallAnimation.setDuration(500);
        smallAnimation.setFillAfter(true);
        final ScaleAnimation bigAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);// 以自身为参考值
        bigAnimation.setDuration(500);
        bigAnimation.setFillAfter(true);
        smallAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_commit.startAnimation(bigAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        bigAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_commit.startAnimation(smallAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_commit.startAnimation(smallAnimation);
    }

    /**
     * Dismissing triggers the OnDismissListener set in Init, which calls onDialogDismiss.
     */
    public void dismiss() {
        mDia.dismiss();
    }

    /**
     * Re-shows the existing dialog without loading the sign data again.
     */
    public void show() {
        mDia.show();
    }
}
