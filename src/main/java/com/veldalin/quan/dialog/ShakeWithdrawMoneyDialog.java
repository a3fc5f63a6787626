/*
 * Builds and immediately shows a full-screen, non-cancelable dialog where the user picks one of
 * two amount options. It shows the current user's avatar, login label and shake balance, and runs
 * a rotating ticker of generated withdrawal lines. The constructor does all setup in Init, which
 * wires the click handlers, fills the ViewFlipper, shows the dialog, attaches the content view,
 * starts the pulsing animation on the commit area and refreshes the user views. chooseIndex is the
 * only selection state: each option's click handler writes it, and changeMoney redraws both
 * options from it.
 */
package com.veldalin.quan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.ui.ShakeRewardRecordActivity;
import com.veldalin.quan.ui.login.LoginActivity;
import com.veldalin.quan.utils.ImageLoadUtils;

import java.util.Random;

public class ShakeWithdrawMoneyDialog {
    public Context mContext;
    public Dialog mDia;
    public View mView;
    public ImageView img_head, img_money1, img_money2;
    public TextView tv_amount, tv_nickname, tv_money1, tv_money2, tv_details;
    /**
     * A value of 0 selects the first amount option and any other value selects the second; it
     * starts at 0, so the first option is highlighted when the dialog opens.
     */
    public int chooseIndex = 0;
    public ViewFlipper viewFlipper;
    public LinearLayout ll_commit;
    /**
     * Three-digit prefixes that initPhones picks from uniformly at random for each ticker line.
     */
    public String phoneHeads[] = new String[]{"132", "131", "158", "139", "156", "137", "136", "135", "157", "199", "180", "185"};

    public ShakeWithdrawMoneyDialog(final Context context) {
        mContext = context;
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.walk_dialog_shake_money_withdraw, null);
        Window dialogWindow = mDia.getWindow();
        // Clearing the decor padding and using MATCH_PARENT for both width and height lets the
        // inflated layout fill the whole window rather than the theme's inset dialog box.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        viewFlipper = mView.findViewById(R.id.viewFlipper);
        ll_commit = mView.findViewById(R.id.ll_commit);
        tv_amount = mView.findViewById(R.id.tv_amount);
        tv_nickname = mView.findViewById(R.id.tv_nickname);
        img_head = mView.findViewById(R.id.img_head);
        tv_money1 = mView.findViewById(R.id.tv_money1);
        tv_money2 = mView.findViewById(R.id.tv_money2);
        img_money1 = mView.findViewById(R.id.img_money1);
        img_money2 = mView.findViewById(R.id.img_money2);
        tv_details = mView.findViewById(R.id.tv_details);
        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ShakeRewardRecordActivity.class));
            }
        });
        tv_money1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseIndex = 0;
                changeMoney();
            }
        });
        tv_money2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseIndex = 1;
                changeMoney();
            }
        });
        // Each tap on the commit area opens a new NotEnoughDialog; chooseIndex is not passed to
        // it.
        ll_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NotEnoughDialog(mContext, new NotEnoughDialog.TipListener() {
                    @Override
                    public void clickSure() {
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
            }
        });
        // Tapping the nickname opens the login screen whatever the current login state is.
        tv_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });

        mView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        initPhones();

        // flushView returns early unless the dialog is showing, so it must run after this show
        // call or the avatar, nickname and amount would stay untouched.
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
        startAnimation();
        flushView();
        // Applies the initial chooseIndex of 0, so the first option starts selected.
        changeMoney();
    }

    /**
     * Mirrors chooseIndex onto both options: the chosen TextView is selected and its image is
     * VISIBLE, while the other is unselected and its image is GONE. For example, chooseIndex 1
     * gives tv_money1 unselected, img_money1 GONE, tv_money2 selected and img_money2 VISIBLE.
     */
    private void changeMoney() {
        tv_money1.setSelected(chooseIndex == 0);
        img_money1.setVisibility(chooseIndex == 0 ? View.VISIBLE : View.GONE);
        tv_money2.setSelected(chooseIndex != 0);
        img_money2.setVisibility(chooseIndex == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds 15 white 16dp TextViews to the flipper. Each line joins a random prefix from
     * phoneHeads, four asterisks, four random digits from 0 to 9, the withdrawn label, and 100 or
     * 200 yuan at even odds, for example "158****0427已提现200元". A new Random is created for every
     * draw.
     */
    private void initPhones() {
        for (int i = 0; i < 15; i++) {
            String phone = phoneHeads[new Random().nextInt(phoneHeads.length)] + "****" + "" + new Random().nextInt(10) + "" + new Random().nextInt(10) + "" + new Random().nextInt(10) + "" + new Random().nextInt(10) +
                    "已提现" + (new Random().nextInt(2) == 0 ? "100元" : "200元");
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setText(phone);
            viewFlipper.addView(textView);
        }
        // Starts the flipper's automatic cycling through the 15 children it now holds.
        viewFlipper.startFlipping();
    }

    /**
     * Makes ll_commit pulse indefinitely. Each 500 ms shrink to 90 percent around the view's
     * centre starts the 500 ms grow back to 100 percent when it ends, and that grow starts the
     * shrink again, so one full cycle takes 1 second. setFillAfter keeps each end scale between
     * the two halves so the view does not snap back.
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
                ll_commit.startAnimation(bigAnimation);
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
                ll_commit.startAnimation(smallAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_commit.startAnimation(smallAnimation);
    }

    public void dismiss() {
        mDia.dismiss();
    }

    /**
     * Reads the user info from ChargeSdk on every call. A visitor gets the "not logged in" label
     * and the default head. A logged-in user with an empty icon path keeps whatever nickname text
     * is already shown and also gets the default head. Only a user with an icon path gets the
     * round-loaded avatar and the "logged in" label. The balance is set in all three cases, and
     * nothing happens while the dialog is not showing.
     */
    public void flushView() {
        if (null != mDia && mDia.isShowing()) {
            if (ChargeSdk.getUserInfo().isVisitor() || TextUtils.isEmpty(ChargeSdk.getUserInfo().getIconPath())) {
                if (ChargeSdk.getUserInfo().isVisitor()) {
                    tv_nickname.setText("未登录");
                }
                img_head.setImageResource(R.drawable.ic_shake_head_default);
            } else {
                ImageLoadUtils.loadRoundImage(mContext, ChargeSdk.getUserInfo().getIconPath(), img_head);
                tv_nickname.setText("已登录");
            }
            // Concatenating with an empty string turns the balance value into text for setText.
            tv_amount.setText("" + ChargeSdk.getUserInfo().getShakeRedPacketMoney());
        }
    }

    /**
     * Re-shows the same dialog with the views and listeners from Init; it does not call flushView,
     * so user data is not refreshed here.
     */
    public void show() {
        mDia.show();
    }
}
