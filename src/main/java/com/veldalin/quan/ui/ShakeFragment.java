/*
 * Runs a shake-for-reward screen: a phone shake reported by SensorManagerHelper, or a tap on the
 * shake button, plays a sound, waits 1.5 s and opens a reward dialog, and the server calls that
 * follow update the user's totals and a "shake more" task. State lives on the server and in
 * ChargeSdk's cached user info; after a reward, getUserInfo stores fresh user info and calls
 * flushNums, and flushTask redraws the task progress from the first entry of the task list.
 * isPause and isShowShake gate new shakes so that one reward flow starts at a time and none while
 * paused. Views, sounds and the sensor helper are set up from onCreateView and released in
 * onDestroy.
 */
package com.veldalin.quan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.bean.ShakeMoreRewardInfo;
import com.veldalin.quan.bean.ShakeRewardResultInfo;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.dialog.ActionEndingDialog;
import com.veldalin.quan.dialog.MoreRewardTipDialog;
import com.veldalin.quan.dialog.ShakeNewRedPackageDialog;
import com.veldalin.quan.dialog.ShakeRewardDialog;
import com.veldalin.quan.dialog.ShakeRewardSuccessDialog;
import com.veldalin.quan.dialog.ShakeWithdrawGoldDialog;
import com.veldalin.quan.dialog.ShakeWithdrawMoneyDialog;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.JsonParser;
import com.veldalin.quan.utils.SensorManagerHelper;
import com.veldalin.quan.utils.SoundManager;
import com.veldalin.quan.utils.ToastUtil;

import java.util.Random;

import app.ui.actions.ShakeTaskRunnable;

import org.json.JSONArray;
import org.json.JSONException;

public class ShakeFragment extends Fragment {


    /**
     * Views looked up once from the inflated layout; set in onCreateView before initView, so every
     * method that touches it needs the view to exist.
     */
    public MyViewBinding mViewDataBinding;


    /**
     * 晃一晃
     */
    public final int taskTypeOfShake = 0;




    /**
     * 晃更多
     */
    public final int taskTypeOfMore = 1;

    /**
     * True between onPause and onResume; showShakeAfter ignores shakes while it is set, so nothing
     * opens while the screen is in the background.
     */
    public boolean isPause = false;

    /**
     * Set when a shake flow starts; in this class only the reward dialog's cancel path clears it,
     * and while it is true further shakes and taps are ignored.
     */
    public boolean isShowShake = false;

    /**
     * Most recent withdraw-money dialog, kept so onResume can refresh it when the user comes back.
     */
    public ShakeWithdrawMoneyDialog shakeWithdrawMoneyDialog;

    public SoundManager soundManager;

    public SensorManagerHelper sensorManagerHelper;

    /**
     * First entry of the server task list, set by flushTask; it stays null until that call
     * succeeds, and the red-package click does nothing while it is null.
     */
    public ShakeMoreRewardInfo shakeMoreRewardInfo;


    //单次任务
    public final void commitShakeTask(int type) {


        // Asks the server for the reward of the given type (0 plain shake, 1 "shake more"); on
        // success it picks a dialog, then reloads user info and the task, and on error it toasts
        // the server's detail text.
        ServerApi.getShakeReward(type, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {

                ShakeRewardResultInfo rewardResultInfo = (ShakeRewardResultInfo)data;

                // The cached flag is read before getUserInfo below refreshes it: 0 opens the
                // first-red-package dialog, any other value opens the success dialog.
                if (ChargeSdk.getUserInfo().getShakeRedPacketFirst() == 0) {
                    new ShakeNewRedPackageDialog(getActivity(), rewardResultInfo.getGold(), new ShakeNewRedPackageDialog.TipListener(){

                        @Override
                        public void clickCancel() {

                        }

                        @Override
                        public void clickSure() {

                        }
                    });
                } else {
                    new ShakeRewardSuccessDialog(getActivity(), rewardResultInfo, new ShakeRewardSuccessDialog.TipListener(){

                        @Override
                        public void clickCancel() {
                            // Only the "shake more" reward is followed by a full-screen ad,
                            // whichever button closes the dialog.
                            if (type == taskTypeOfMore) {
                                showInner();
                            }
                        }

                        @Override
                        public void clickSure() {
                            if (type == taskTypeOfMore) {
                                showInner();
                            }
                        }
                    });
                }

                // Refreshes the totals and the task bar after the server has granted the reward.
                getUserInfo();
                flushTask();


            }

            @Override
            public void onError(String code, String detail, String description) {

                // The "" prefix turns a null detail into the text "null" rather than failing.
                ToastUtil.showToast(getActivity(), "" + detail);
            }
        });





    }

    /**
     * Writes the cached gold and money totals; if the three-day period flag is 1 (ended) it opens
     * the ending dialog, and both buttons call actionEndingInit. getUserInfo calls this after
     * every refresh, so the dialog opens again on each refresh while the flag stays 1.
     */
    private void flushNums() {


        mViewDataBinding.tvGoldAmount.setText(ChargeSdk.getUserInfo().getShakeRedPacketGold() + "个");
        mViewDataBinding.tvMoneyAmount.setText(ChargeSdk.getUserInfo().getShakeRedPacketMoney() + "元");

        //扔汪汪活动三天周期
        //1结束 0进行中
        if (ChargeSdk.getUserInfo().getThreeDayPeriod() == 1) {
            new ActionEndingDialog(getActivity(), new ActionEndingDialog.TipListener(){

                @Override
                public void clickCancel() {
                    actionEndingInit();
                }

                @Override
                public void clickSure() {
                    actionEndingInit();
                }
            });
        }
    }

    private void actionEndingInit() {
        // Tells the server the period ended, then reloads user info and the task; errors are
        // ignored and leave the screen as it is.
        ServerApi.actionEndingInit(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {

                getUserInfo();
                flushTask();

            }

            @Override
            public void onError(String code, String detail, String description) {

            }
        });
    }

    private void flushTask() {
        // Loads the task list and draws progress from its first element only; a null or empty list
        // hides the whole "more reward" block.
        ServerApi.getShakeTaskInfo(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {

                JSONArray array = (JSONArray)data;
                if (array!=null && array.length() > 0) {
                    try {
                        // JsonParser maps the element's JSON text to ShakeMoreRewardInfo; a
                        // JSONException from array.get is rethrown unchecked.
                        shakeMoreRewardInfo = (JsonParser.fromJson(array.get(0).toString(), ShakeMoreRewardInfo.class));

                        if (shakeMoreRewardInfo != null) {

                            //总任务进度
                            mViewDataBinding.progressBar.setMax(shakeMoreRewardInfo.getTaskCount());
                            mViewDataBinding.progressBar.setProgress(shakeMoreRewardInfo.getShakeCount());
                            mViewDataBinding.tvMoreRewardTip.setText(shakeMoreRewardInfo.getShakeCount() + "/" + shakeMoreRewardInfo.getTaskCount());

                            //任务是否完成
                            mViewDataBinding.imgMoreFinish.setVisibility(shakeMoreRewardInfo.getTaskCount()==shakeMoreRewardInfo.getShakeCount() ? View.VISIBLE : View.GONE);
                            mViewDataBinding.tvMoreFinishTip.setVisibility(shakeMoreRewardInfo.getTaskCount()==shakeMoreRewardInfo.getShakeCount() ? View.VISIBLE : View.GONE);

                            mViewDataBinding.llMoreRewardTip.setVisibility(shakeMoreRewardInfo.getTaskCount()==shakeMoreRewardInfo.getShakeCount() ? View.GONE : View.VISIBLE);
                            mViewDataBinding.tvMoreDiffCount.setText((shakeMoreRewardInfo.getTaskCount()-shakeMoreRewardInfo.getShakeCount()) + "");

                            //抖动
                            if (shakeMoreRewardInfo.getShakeCount() == shakeMoreRewardInfo.getTaskCount()) {
                                Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                                // A repeat count of 100 plays the shake 101 times in a row, not
                                // endlessly.
                                shakeAnimation.setRepeatCount(100);
                                mViewDataBinding.imgRedPackage.startAnimation(shakeAnimation);
                            } else {
                                mViewDataBinding.imgRedPackage.clearAnimation();
                            }





                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // The block is shown even when parsing yields null, in which case the views
                    // keep their earlier values.
                    mViewDataBinding.clMoreReward.setVisibility(View.VISIBLE);
                } else {
                    mViewDataBinding.clMoreReward.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String detail, String description) {

            }
        });
    }


    private void getUserInfo() {
        // Fetches the user by ChargeSdk's id and replaces the cached user info that the rest of
        // the screen reads, then redraws the totals; a failure keeps the old cache.
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {

                UserInfo userInfo = (UserInfo)data;

                ChargeSdk.setUserInfo(userInfo);

                flushNums();

            }

            @Override
            public void onError(String code, String detail, String description) {

            }
        });
    }


    /**
     * Three-digit prefixes that initRollView picks from at random.
     */
    public String[] phoneHeads = {"132","131","158","139","156","137","136","135","157","199","180","185"};
    /**
     * Fills the flipper with 15 rows, each a random prefix from phoneHeads, four asterisks and
     * four random digits, for example "158****3071", paired with "200元" when nextInt(3) returns 0
     * (about one row in three) and "100元" otherwise; then starts auto-flipping.
     */
    private void initRollView() {

        for (int i = 0; i < 15; i++) {

            int phoneHeadIndex = new Random().nextInt(phoneHeads.length);
            String phoneHead = phoneHeads[phoneHeadIndex];

            String p1 = new Random().nextInt(10)+"";
            String p2 = new Random().nextInt(10)+"";
            String p3 = new Random().nextInt(10)+"";
            String p4 = new Random().nextInt(10)+"";



            // Inflated with a null parent, so the row's root layout params from XML are ignored
            // and the flipper supplies defaults when the row is added.
            View rowView = LayoutInflater.from(requireContext()).inflate(R.layout.walk_layout_shake_left_roll, null);

            TextView tvPhone = rowView.findViewById(R.id.tv_phone);

            TextView tvMoney = rowView.findViewById(R.id.tv_money);

            tvPhone.setText(phoneHead + "****" + p1 + p2 + p3 + p4);
            int moneyIndex = new Random().nextInt(3);
            String moneyStr = "100元";
            if (moneyIndex == 0) {
                moneyStr = "200元";
            }

            tvMoney.setText(moneyStr);


            mViewDataBinding.viewFlipper.addView(rowView);
        }

        mViewDataBinding.viewFlipper.startFlipping();
    }



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be built before initView, which reads its fields straight away.
        View view = inflater.inflate(R.layout.walk_fragment_shake, null);
        mViewDataBinding = new MyViewBinding(view);
        initView(view);
        return view;
    }

    /**
     * Shows the full-screen ad with neither the membership check nor the 500 ms throttle used in
     * the activity.
     */
    private void showInner() {
        new ADPlayerUtils(getActivity()).showInnerFullAd("102436085");
    }

    /**
     * Starts one reward flow: isShowShake is set at once so repeated shakes are ignored, sound 1
     * plays, and after 1500 ms the reward dialog opens and sound 2 plays.
     */
    private void showShakeAfter() {
        if (isPause || isShowShake) {
            return;
        }


        isShowShake = true;

        soundManager.play(1);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen may have been left meanwhile; its activity and sounds are then gone.
                if (!isAdded()) {
                    return;
                }
                new ShakeRewardDialog(getActivity(), new ShakeRewardDialog.TipListener(){

                    @Override
                    public void clickCancel() {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Clearing the flag here re-enables shaking before the ad is
                                // shown.
                                isShowShake = false;
                                showInner();
                            }
                        });

                    }

                    @Override
                    public void clickSure() {
                        // Sure passes this fragment to ShakeTaskRunnable on the UI thread; this
                        // method does not clear isShowShake on that path.
                        getActivity().runOnUiThread(new ShakeTaskRunnable(ShakeFragment.this));
                    }
                });

                soundManager.play(2);

            }
        }, 1500);
    }

    /**
     * Pulses the shake button: it shrinks to 90% around its center in 500 ms and grows back in 500
     * ms, each end listener starting the other half, so the loop runs until the view's animation
     * is replaced or cleared. fillAfter holds each end scale so the halves join without a jump.
     */
    private void startAnimation() {
        //缩小动画
        ScaleAnimation smallAnim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        smallAnim.setDuration(500);
        smallAnim.setFillAfter(true);

        //放大动画
        ScaleAnimation bigAnim = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        bigAnim.setDuration(500);
        bigAnim.setFillAfter(true);

        smallAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mViewDataBinding.imgShakeBt.startAnimation(bigAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        bigAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mViewDataBinding.imgShakeBt.startAnimation(smallAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mViewDataBinding.imgShakeBt.startAnimation(smallAnim);
    }

    /**
     * Wires the screen once the binding exists: creates the sound and sensor helpers, routes both
     * a shake and a button tap to showShakeAfter, sets the click handlers, draws the cached
     * totals, requests the task, claims the first reward if due, then starts the pulse and the
     * roll list.
     */
    public void initView(View view) {
        soundManager = new SoundManager(getActivity());

        sensorManagerHelper = new SensorManagerHelper(getActivity());
        sensorManagerHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {
                showShakeAfter();
            }
        });


        mViewDataBinding.imgShakeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showShakeAfter();
            }
        });

        mViewDataBinding.imgRedPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing until flushTask has loaded the task; when shakeCount equals
                // taskCount it claims the "shake more" reward, otherwise a tip dialog shows the
                // current count against the target.
                if (shakeMoreRewardInfo != null) {

                    //任务达成
                    if (shakeMoreRewardInfo.getTaskCount() == shakeMoreRewardInfo.getShakeCount()) {
                        commitShakeTask(taskTypeOfMore);
                    } else {
                        //任务没达成
                        new MoreRewardTipDialog(getActivity(), shakeMoreRewardInfo.getShakeCount(), shakeMoreRewardInfo.getTaskCount(), new MoreRewardTipDialog.TipListener(){

                            @Override
                            public void clickCancel() {

                            }

                            @Override
                            public void clickSure() {

                            }
                        });
                    }
                }




            }
        });

        mViewDataBinding.tvWithdrawGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ShakeWithdrawGoldDialog(getActivity());
            }
        });

        mViewDataBinding.tvWithdrawMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The newest instance replaces any earlier one, so onResume refreshes only the
                // last dialog opened.
                shakeWithdrawMoneyDialog = new ShakeWithdrawMoneyDialog(getActivity());
            }
        });

        mViewDataBinding.tvRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().startActivity(new Intent(getActivity(), ShakeRuleActivity.class));

            }
        });


        flushNums();
        flushTask();

        //首次进入时领取红包
        if (ChargeSdk.getUserInfo().getShakeRedPacketFirst() == 0) {
            commitShakeTask(taskTypeOfShake);
        }

        startAnimation();


        initRollView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the sounds and stops the sensor listening that initView started; both helpers
        // are assumed to exist because initView ran.
        soundManager.destroy();
        sensorManagerHelper.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;

    }

    @Override
    public void onResume() {
        super.onResume();

        isPause = false;
        // Refreshes the withdraw dialog on return, for example after the user left this screen
        // from it.
        if (shakeWithdrawMoneyDialog != null) {
            shakeWithdrawMoneyDialog.flushView();
        }
    }


    //绑定布局ViewBinding
    public  class MyViewBinding {

        /**
         * Root of the inflated layout; the fields below are looked up from it by id, and any id
         * missing from the layout leaves its field null.
         */
        public View root;

        public ImageView imgShakeBt;
        public ImageView imgRedPackage;
        public TextView tvWithdrawGold;
        public TextView tvWithdrawMoney;
        public TextView tvRules;
        public ProgressBar progressBar;
        public TextView tvMoreRewardTip;
        public ImageView imgMoreFinish;
        public TextView tvMoreFinishTip;
        public LinearLayout llMoreRewardTip;
        public TextView tvMoreDiffCount;
        public ConstraintLayout clMoreReward;
        public TextView tvGoldAmount;
        public TextView tvMoneyAmount;

        public ViewFlipper viewFlipper;







        /**
         * Each lookup runs once here, and callers reuse these fields instead of repeated
         * findViewById calls.
         */
        public MyViewBinding(View root) {
            this.root = root;
            this.imgShakeBt = root.findViewById(R.id.img_shakeBt);
            this.imgRedPackage = root.findViewById(R.id.img_redPackage);
            this.tvWithdrawGold = root.findViewById(R.id.tv_withdrawGold);
            this.tvWithdrawMoney = root.findViewById(R.id.tv_withdrawMoney);
            this.tvRules = root.findViewById(R.id.tv_rules);
            this.progressBar = root.findViewById(R.id.progressBar);
            this.tvMoreRewardTip = root.findViewById(R.id.tv_moreRewardTip);
            this.imgMoreFinish = root.findViewById(R.id.img_moreFinish);
            this.tvMoreFinishTip = root.findViewById(R.id.tv_moreFinishTip);
            this.llMoreRewardTip = root.findViewById(R.id.ll_moreRewardTip);
            this.tvMoreDiffCount = root.findViewById(R.id.tv_moreDiffCount);
            this.clMoreReward = root.findViewById(R.id.cl_moreReward);
            this.tvGoldAmount = root.findViewById(R.id.tv_goldAmount);
            this.tvMoneyAmount = root.findViewById(R.id.tv_moneyAmount);

            this.viewFlipper = root.findViewById(R.id.viewFlipper);

        }
    }



}
