/*
 * Shows a full-screen withdrawal screen with a grid of selectable amounts, the user's gold
 * balance, an ad-task progress bar, and buttons that either open the next dialog or start an ad.
 * The constructor picks the amount list from system config, and init builds and shows the dialog
 * and then requests fresh user info. That reply updates the balance, may move the selection, and
 * decides whether the watch-ad or the withdraw button is visible. A successful ad callback
 * requests a reward, which refreshes user info again. The triggerOnDismiss flag lets buttons that
 * hand off to another dialog close this one without reporting onDialogDismiss.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.adapter.WithdrawalMoneyAdapter;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.bean.WatchMoneyBean;
import com.veldalin.quan.interceptors.ADSDKListener;
import com.veldalin.quan.interceptors.AgreeListener;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.ui.WithdrawRuleActivity;
import com.veldalin.quan.utils.SharePreferenceUtils;
import com.veldalin.quan.utils.ToastUtil;
import com.veldalin.quan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.actions.WithdrawalAdClick;
import app.dialog.actions.WithdrawalItemClick;
import app.dialog.actions.WithdrawalCloseClick;

public class WithdrawalDialog implements ADSDKListener {

    public View mView;
    public Context mContext;
    public Dialog mDia;
    public ImageView closeImg;
    public ProgressBar pg;
    public TextView num_tv;
    public RecyclerView rv;
    public WithdrawalMoneyAdapter adapter;
    public TextView tipTv;
    public List<WatchMoneyBean> list;
    public OnUserInfoListener onUserInfoListener;
    public LinearLayout watchAdBtnLl;
    public LinearLayout withdrawalBtnLl;
    /**
     * Target count of ad tasks; the constructor sets it to 5, and setProgress uses it as the bar
     * maximum.
     */
    public int allNum = 0;
    public int finishNum = 0;
    public double money = 0;
    /**
     * Cleared just before a hand-off dismiss so the dismiss listener skips onDialogDismiss; a
     * touch outside leaves it true.
     */
    private boolean triggerOnDismiss = true;
    /**
     * Index into list of the amount compared against the balance; it starts at 0.
     */
    public int selectIndex = 0;
    public double[] moneys;
    public TextView moneyTv;
    public CountDownTimer countDownTimer;


    public WithdrawalDialog(Context context, OnUserInfoListener listener) {
        mContext = context;
        allNum = 5;
        finishNum = ChargeSdk.getUserInfo().getVideoTaskAdCount();
        onUserInfoListener = listener;
        // With pick-money enabled the list holds three amounts, so index 0 is 0.3 and index 1 is
        // 150; otherwise it holds two, and index 1 is 200.
        if (SharePreferenceUtils.getSystemConfigInfo(mContext).enablePickMoney()) {

            moneys = new double[]{0.3, 150, 200};
        } else {
            moneys = new double[]{150, 200};
        }
        init();

        Utils.showAdAfterShowDialog(new ADPlayerUtils(mContext));
    }


    private void getReward() {
        // On success with a non-null result, user info is refreshed and a RewardResultDialog shows
        // the gold earned; its agree and disagree callbacks do nothing. On error only the server
        // message is toasted.
        ServerApi.watchAdGetReward("5", new OnResponseListener() {
            @Override
            public void onError(String error_code, String message, String content) {
                ToastUtil.showToast(mContext, "" + message);
            }

            @Override
            public void onSuccess(Object o) {
                RewardResultBean rewardResultBean = (RewardResultBean) o;
                if (rewardResultBean != null) {
                    getUserInfo();
                    new RewardResultDialog(mContext, rewardResultBean.getGold(), new AgreeListener() {
                        @Override
                        public void agree() {

                        }

                        @Override
                        public void disAgree() {

                        }
                    });
                }
            }
        });
    }

    private void getUserInfo() {
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener() {
            @Override
            public void onError(String error_code, String message, String content) {
            }

            @Override
            public void onSuccess(Object o) {
                UserInfo data = (UserInfo) o;
                ChargeSdk.setUserInfo(data);
                // The balance comes from the gold price string; a value that Double.parseDouble
                // cannot read throws here, and the rest of this callback is skipped.
                money = Double.parseDouble(data.getGoldPrice());
                moneyTv.setText("" + money);
                // Status 1 moves the selection, and the marked row, to index 1. Nothing here resets
                // it to 0.
                if (ChargeSdk.getUserInfo().getNewPayStatus() == 1) {
                    list.get(selectIndex).setSelected(false);
                    selectIndex = 1;
                    list.get(selectIndex).setSelected(true);
                }
                // Strictly greater means not enough. With 150 selected, a balance of 120.5 shows
                // the watch-ad button, while a balance of exactly 150 shows the withdraw button.
                if (list.get(selectIndex).getMoney() > money) {
                    watchAdBtnLl.setVisibility(View.VISIBLE);
                    withdrawalBtnLl.setVisibility(View.GONE);
                } else {
                    watchAdBtnLl.setVisibility(View.GONE);
                    withdrawalBtnLl.setVisibility(View.VISIBLE);
                }

                if (onUserInfoListener != null) {
                    onUserInfoListener.onUpdated();
                }

                // Redraws the grid so a selection moved above shows on screen.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void init() {

        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_withdrawal, null);
        Window mWindow = mDia.getWindow();
        // The fullscreen flag plus match-parent width and height make the dialog cover the whole
        // screen with no decor padding.
        mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = mWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);

        watchAdBtnLl = mView.findViewById(R.id.watch_ad_btn_ll);
        withdrawalBtnLl = mView.findViewById(R.id.withdrawal_btn_ll);
        closeImg = mView.findViewById(R.id.close_img);
        pg = mView.findViewById(R.id.progressBar);
        num_tv = mView.findViewById(R.id.num_tv);
        tipTv = mView.findViewById(R.id.tip_tv);
        moneyTv = mView.findViewById(R.id.money_tv);
        rv = mView.findViewById(R.id.rv);
        View ll_seeAd = mView.findViewById(R.id.ll_seeAd);
        TextView tv_watchAdText = mView.findViewById(R.id.tv_watchAdText);
        TextView tv_watchAdText1 = mView.findViewById(R.id.tv_watchAdText1);
        // Both ad hint texts and the see-ad row depend on the config value being 0. The row also
        // needs pick-money video enabled; otherwise it stays INVISIBLE and still takes its space.
        tv_watchAdText.setVisibility(SharePreferenceUtils.getSystemConfigInfo(mContext).getValue() == 0 ? View.VISIBLE : View.GONE);
        tv_watchAdText1.setVisibility(SharePreferenceUtils.getSystemConfigInfo(mContext).getValue() == 0 ? View.VISIBLE : View.GONE);
        moneyTv.setText(ChargeSdk.getUserInfo().getGoldPrice());
        if (SharePreferenceUtils.getSystemConfigInfo(mContext).getValue() == 0 && SharePreferenceUtils.getSystemConfigInfo(mContext).enablePickMoneyVideo()) {
            ll_seeAd.setVisibility(View.VISIBLE);
        } else {
            ll_seeAd.setVisibility(View.INVISIBLE);
        }
        closeImg.setOnClickListener(new WithdrawalCloseClick(this));
        View rulerLl = mView.findViewById(R.id.ruler_ll);
        rulerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WithdrawRuleActivity.class));
            }
        });
        ll_seeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The red envelope dialog receives the current ad counts and the listener. The
                // flag is cleared before dismiss so the listener is not told that this dialog
                // closed.
                new RedEnvelopeDialog(mContext, allNum, finishNum, onUserInfoListener);
                triggerOnDismiss = false;
                dismiss();
            }
        });

        withdrawalBtnLl.setOnClickListener(v -> {
            // Config value 0, a remaining ad count and pay status 0 lead to the see-video dialog,
            // and pay status 0 alone leads to the remind dialog. Any other status opens nothing,
            // yet this dialog still closes without onDialogDismiss.
            if (SharePreferenceUtils.getSystemConfigInfo(mContext).getValue() == 0 && ChargeSdk.getUserInfo().getNewPayAdCount() > 0 && ChargeSdk.getUserInfo().getNewPayStatus() == 0) {
                new SeeVideoAdDialog(mContext,onUserInfoListener);
            } else if (ChargeSdk.getUserInfo().getNewPayStatus() == 0) {
                new WithdrawalRemindDialog(mContext, true, onUserInfoListener);
            }
            triggerOnDismiss = false;
            dismiss();
        });
        watchAdBtnLl.setOnClickListener(new WithdrawalAdClick(this));

        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        // Called after setCancelable(false), this makes the dialog cancelable again, so the back
        // key and a touch outside both dismiss it and reach the listener below.
        mDia.setCanceledOnTouchOutside(true);
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (triggerOnDismiss) {
                    if (onUserInfoListener != null) {
                        onUserInfoListener.onDialogDismiss();
                    }
                }
            }
        });
        list = new ArrayList<>();
        // Builds one bean per amount. A row starts selected only if its amount equals the 0.3
        // literal and pay status is 0, so without pick-money no row starts marked.
        for (int i = 0; i < moneys.length; i++) {
            WatchMoneyBean bean = new WatchMoneyBean();
            bean.setMoney(moneys[i]);


            if (moneys[i] == 0.3 && ChargeSdk.getUserInfo().getNewPayStatus() == 0) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
            list.add(bean);
        }
        adapter = new WithdrawalMoneyAdapter(list);
        // Three columns hold up to three amounts in one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        adapter.setListener(new WithdrawalItemClick(this));
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        // getUserInfo runs last because its reply reads the list, the adapter and the button views
        // set up above.
        setProgress();
        getUserInfo();
    }

    private void setProgress() {
        pg.setMax(allNum);
        pg.setProgress(finishNum);
        // Shown as finished over total, for example 2/5 when two of five tasks are done.
        num_tv.setText(finishNum + "/" + allNum);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    /**
     * An ad that reports success leads to a reward request; error and skip do nothing.
     */
    @Override
    public void success() {
        getReward();
    }

    @Override
    public void error() {

    }

    public void show() {
        mDia.show();
    }

    @Override
    public void skip() {

    }
}
