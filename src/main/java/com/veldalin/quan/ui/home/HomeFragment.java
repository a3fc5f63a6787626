/*
 * Drives the home screen. It binds the views, decides which reward entries are visible from the
 * server's user data, and links each reward entry to an ad, a server reward call and a result
 * dialog. onCreateView binds the views and builds the task adapter. onViewCreated then gets the
 * sensor service and ad helper, asks for the activity-recognition permission after the first
 * layout, and starts the guide dialog chain. Step sensor events pass through MySensorEventListener
 * into ChargeSdk's step count and back to the step label and task list. Reward successes here
 * refetch the user, store it in ChargeSdk and call onUserInfoUpdated, which works out visibility
 * again from that user and the stored system config.
 */
package com.veldalin.quan.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.adapter.HomeTaskListAdapter;
import com.veldalin.quan.bean.MyAppServerConfigInfo;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.bean.StepTaskBean;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.dialog.MoreRewardDialog;
import com.veldalin.quan.dialog.NameDialog;
import com.veldalin.quan.dialog.NewUserRewardDialog;
import com.veldalin.quan.dialog.OnUserInfoListener;
import com.veldalin.quan.dialog.RedEnvelopeDialog;
import com.veldalin.quan.dialog.RewardResultDialog;
import com.veldalin.quan.dialog.SignDayDialog;
import com.veldalin.quan.dialog.WithdrawalDialog;
import com.veldalin.quan.dialog.WithdrawalRemindDialog;
import com.veldalin.quan.interceptors.ADSDKListener;
import com.veldalin.quan.interceptors.AgreeListener;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.ui.ChargeMainActivity;
import com.veldalin.quan.ui.mine.MineFragment;
import com.veldalin.quan.utils.JsonParser;
import com.veldalin.quan.utils.SharePreferenceUtils;
import com.veldalin.quan.utils.ToastUtil;
import com.veldalin.quan.widget.TurnSportLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import app.ui.actions.home.HomeLatchRunnable;
import app.ui.actions.home.HomeSignClick;
import app.ui.actions.home.HomeWithdrawalClick;

import org.json.JSONArray;

/**
 * APP首页
 */
public class HomeFragment extends Fragment {

    /**
     * Turns step sensor events into today's step count. It holds only a weak reference to the
     * fragment, so a registered listener does not keep a destroyed fragment alive, and it drops
     * events once the fragment has no context. The stored baseline is subtracted from the
     * cumulative counter value: with a baseline of 1000 saved today and a counter reading of 1250,
     * ChargeSdk gets 250.
     */
    public static class MySensorEventListener implements SensorEventListener {

        /**
         * Each listener has its own formatter, since SimpleDateFormat is not thread-safe.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        private final WeakReference<HomeFragment> homeFragmentReference;
        /**
         * Counts detector events whose value is 1.0; the total sent to ChargeSdk comes only from
         * mStepCounter.
         */
        private int mStepDetector = 0;
        /**
         * Last cumulative reading from the step counter sensor; 0 means no counter event has
         * arrived yet.
         */
        private int mStepCounter = 0;

        private MySensorEventListener(HomeFragment homeFragment) {
            this.homeFragmentReference = new WeakReference<>(homeFragment);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            Log.v("mTAG_@@@", event.sensor.getType() + "--" + Sensor.TYPE_STEP_DETECTOR + "--" + Sensor.TYPE_STEP_COUNTER);

            // Both the fragment and its context must still exist, because the preferences and the
            // UI update need a context.
            HomeFragment homeFragment = this.homeFragmentReference.get();
            Context context = homeFragment == null ? null : homeFragment.getContext();
            if (context == null)
                return;

            // One listener is registered for both sensors, so the sensor type decides which field
            // this event updates.
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                if (event.values[0] == 1.0f) {//TYPE_STEP_DETECTOR:有走路就加一（从0开始）
                    mStepDetector++;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {//TYPE_STEP_COUNTER :重启手机后从0开始
                // The counter reports a float total, which is truncated to int.
                mStepCounter = (int) event.values[0];
            }
            // Until the counter has reported there is no total to subtract the baseline from.
            if (mStepCounter == 0)
                return;

            // Baseline counter value and the date it was saved; a stored count of 0 means there is
            // no baseline yet.
            long beforeStepCount = SharePreferenceUtils.getStepCount(context);
            String beforeDate = SharePreferenceUtils.getStepTime(context);
            // The date check uses the same yyyy-MM-dd pattern as the stored time. The first event
            // of a new day, or the first after a reboot restarted the counter below the baseline,
            // re-bases the count, and today's count restarts at 0.
            if (beforeStepCount == 0 || !this.dateFormat.format(new Date()).equals(beforeDate) || mStepCounter < beforeStepCount) {
                //首次记录、日期变更或重启：重新保存基准步数
                SharePreferenceUtils.saveStepCount(context, mStepCounter);
                // Saving the time together with the baseline lets later events on the same day
                // take the subtraction branch.
                SharePreferenceUtils.saveStepTime(context);
                ChargeSdk.setStepCount(0);
            } else {
                // The difference cannot go negative here, because a counter below the baseline
                // took the branch above.
                ChargeSdk.setStepCount(mStepCounter - beforeStepCount);
            }

            // Refreshes the step label and the step-task rows from ChargeSdk's new count.
            homeFragment.onStepCountChange();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Per-bubble state. isOver marks the bubble as ready to claim, textView is the label that
     * shows a countdown or the reward text, and countDownTimer is the running countdown, if any.
     */
    public static class BubblePack {

        public boolean isOver = false;
        public TextView textView = null;
        public CountDownTimer countDownTimer = null;

        private BubblePack() {
        }
    }

    /**
     * Holds the home layout's views, each looked up once by id from the inflated root, so the rest
     * of the fragment reads them through mViewDataBinding.
     */
    public class MyViewBinding {
        public View root;
        public ImageView imgHot;
        public RecyclerView rvTaskList;
        public TextView tvWxWithdraw;//提现
        public TextView tvSignIn;//签到
        public RelativeLayout imgBubbleType2br;
        public ImageView imgMoveRedPackage;
        public ConstraintLayout clVideoBtn;// 按钮外框
        public TextView tvGoldAmount; //金币数量
        public TurnSportLayout tslSport;
        public ImageView imgHand;
        public TextView tvStepNumber;

        public RelativeLayout vBubbleType1tl;// 气泡1号 左上
        public RelativeLayout vBubbleType1bl;// 气泡1号 左下
        public RelativeLayout vBubbleType1tr;// 气泡1号 右上
        public TextView tvBubbleTlText;
        public TextView tvBubbleTrText;
        public TextView tvBubbleBlText;

        public MyViewBinding(View root) {
            this.root = root;
            imgHot = root.findViewById(R.id.img_hot);
            rvTaskList = root.findViewById(R.id.rv_taskList);
            tvWxWithdraw = root.findViewById(R.id.tv_wxWithdraw);
            tvSignIn = root.findViewById(R.id.tv_signIn);
            imgBubbleType2br = root.findViewById(R.id.img_bubbleType2br);
            imgMoveRedPackage = root.findViewById(R.id.img_moveRedPackage);
            clVideoBtn = root.findViewById(R.id.cl_videoBtn);
            tvGoldAmount = root.findViewById(R.id.tv_goldAmount);
            tslSport = root.findViewById(R.id.tsl_sport);
            imgHand = root.findViewById(R.id.img_hand);
            tvStepNumber = root.findViewById(R.id.tv_stepNumber);
            vBubbleType1tl = root.findViewById(R.id.v_bubbleType1tl);
            vBubbleType1bl = root.findViewById(R.id.v_bubbleType1bl);
            vBubbleType1tr = root.findViewById(R.id.v_bubbleType1tr);
            tvBubbleTlText = root.findViewById(R.id.tv_bubbleTlText);
            tvBubbleTrText = root.findViewById(R.id.tv_bubbleTrText);
            tvBubbleBlText = root.findViewById(R.id.tv_bubbleBlText);
        }

        public View getRoot() {
            return this.root;
        }
    }

    /**
     * Created in onCreateView before initView runs; every view access in the fragment relies on
     * it.
     */
    public MyViewBinding mViewDataBinding;
    /**
     * Built in initView. initListener and onUserInfoUpdated call into it, so it must exist before
     * either of them runs.
     */
    private HomeTaskListAdapter homeTaskListAdapter;// 每日任务列表数据
    /**
     * Slots 0, 1 and 2 hold the top-left, top-right and bottom bubbles, created lazily by
     * getBubblePack.
     */
    private final BubblePack[] bubbles = new BubblePack[3];
    /**
     * Set only when the step sensors are registered; otherwise it stays null.
     */
    private MySensorEventListener mySensorEventListener;
    /**
     * Set in onViewCreated, after onCreateView has already built the view.
     */
    private SensorManager sensorManager;
    private ADPlayerUtils adPlayerUtils;

    /**
     * If the server config enables name authentication and the user's ID check failed, the name
     * dialog opens first and the guide continues when it is dismissed. Otherwise the guide starts
     * at once. appStart is passed on unchanged on both paths.
     */
    private void startGuideFromConfig(boolean appStart, MyAppServerConfigInfo config) {
        final Context context = requireContext();

        if (config.enableNameAuth() && ChargeSdk.getUserInfo().isIdCardCheckFail()) {
            NameDialog nameDialog = new NameDialog(context);
            nameDialog.setOnDismissListener(appStart ? () -> {
                showGuideAfterNameDialog(true, config);
            } : () -> {
                showGuideAfterNameDialog(false, config);
            });
            nameDialog.show();
        } else {
            showGuideAfterNameDialog(appStart, config);
        }
    }

    /**
     * Maps a position to its slot: top-left is 0, top-right is 1 and any bottom position is 2, so
     * left is ignored when top is false. The pack is created on first access and reused after
     * that.
     */
    private BubblePack getBubblePack(boolean top, boolean left) {
        int bubblePart = top ? (left ? 0 : 1) : 2;
        BubblePack bubblePack = bubbles[bubblePart];
        if (bubblePack == null)
            bubbles[bubblePart] = bubblePack = new BubblePack();
        return bubblePack;
    }

    @SuppressLint("SetTextI18n")
    private void initBubble(boolean top, boolean left) {
        BubblePack bubblePack = getBubblePack(top, left);

        RelativeLayout bubbleView;
        if (top) {
            if (left) {
                bubblePack.textView = mViewDataBinding.tvBubbleTlText;
                bubbleView = mViewDataBinding.vBubbleType1tl;
                bubbleView.setVisibility(ChargeSdk.getUserInfo().getBubbleCoin1() > 0 ? View.VISIBLE : View.GONE);
            } else {
                bubblePack.textView = mViewDataBinding.tvBubbleTrText;
                bubbleView = mViewDataBinding.vBubbleType1tr;
                bubbleView.setVisibility(ChargeSdk.getUserInfo().getBubbleCoin3() > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            bubblePack.textView = mViewDataBinding.tvBubbleBlText;
            bubbleView = mViewDataBinding.vBubbleType1bl;
            bubbleView.setVisibility(ChargeSdk.getUserInfo().getBubbleCoin2() > 0 ? View.VISIBLE : View.GONE);
        }

        // A fresh bubble can be claimed at once and has no countdown.
        bubblePack.isOver = true;
        bubblePack.textView.setText("现金奖励");
        bubblePack.countDownTimer = null;

        initBubbleListener(bubbleView, top, left);
    }

    /**
     * Clicking a ready bubble plays an ad. Only a completed ad requests the reward for the
     * bubble's type, and the bubble is hidden and marked not ready only after the server confirms
     * the reward.
     */
    private void initBubbleListener(View bubbleView, boolean top, boolean left) {
        bubbleView.setOnClickListener(v -> {
            // Looks up the pack by position at click time.
            BubblePack bubblePack = getBubblePack(top, left);
            if (!bubblePack.isOver)
                return;

            adPlayerUtils.showAD(new ADSDKListener() {
                @Override
                public void error() {
                    seeAdFail();
                }

                @Override
                public void skip() {
                    seeAdFail();
                }

                @Override
                public void success() {
                    ServerApi.watchAdGetReward(getBubbleType(top, left), new OnResponseListener() {
                        @Override
                        public void onError(String status, String message, String errorBody) {
                            seeAdFail(message);
                        }

                        @Override
                        public void onSuccess(Object business) {
                            Context context = HomeFragment.this.getContext();
                            // The reply can arrive after the fragment has detached, and without a
                            // context no dialog can be shown.
                            if (context == null)
                                return;

                            bubblePack.isOver = false;

                            bubbleView.clearAnimation();
                            // INVISIBLE keeps the bubble's space in the layout, unlike GONE.
                            bubbleView.setVisibility(View.INVISIBLE);

                            RewardResultBean resultBean = (RewardResultBean) business;
                            // Refetches the user so the gold amount and the visibility rules
                            // reflect the reward.
                            HomeFragment.this.getUserInfo();
                            // The null argument gives the result dialog no listener.
                            new RewardResultDialog(context, resultBean.getGold(), null);
                        }
                    });
                }
            });
        });
    }

    /**
     * Only a user still eligible for the first red packet can claim it. The ad must finish before
     * reward type 0 is requested, and declining the result dialog opens the more-reward dialog
     * with the default listener.
     */
    private void onClickNewUserTask() {
        UserInfo userInfo = ChargeSdk.getUserInfo();
        if (!userInfo.isFirstRedPacket())
            return;

        adPlayerUtils.showAD(new ADSDKListener() {
            @Override
            public void error() {
                seeAdFail();
            }

            @Override
            public void skip() {
                seeAdFail();
            }

            @Override
            public void success() {
                ServerApi.watchAdGetReward("0", new OnResponseListener() {
                    @Override
                    public void onError(String status, String message, String errorBody) {
                        seeAdFail(message);
                    }

                    @Override
                    public void onSuccess(Object business) {
                        RewardResultBean bean = (RewardResultBean) business;
                        Context context = getContext();
                        if (context == null)
                            return;

                        getUserInfo();
                        new RewardResultDialog(context, bean.getGold(), new AgreeListener() {
                            @Override
                            public void agree() {

                            }

                            @Override
                            public void disAgree() {
                                showMoreDialogAfterNewUser(bean.getGold(), null);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Opens the video-task dialog with a listener that only refreshes the home view.
     */
    private void onClickVideoTask() {
        onClickVideoTask(new OnUserInfoListener() {
            @Override
            public void onUpdated() {
                onUserInfoUpdated();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void onStepCountChange() {
        Log.v("mTAG", "步数: " + ChargeSdk.getStepCount());

        mViewDataBinding.tvStepNumber.setText(ChargeSdk.getStepCount() + "步");
        homeTaskListAdapter.updateStepTask();
    }

    @SuppressLint("SetTextI18n")
    final void onUserInfoUpdated() {
        final UserInfo userInfo = ChargeSdk.getUserInfo();

        mViewDataBinding.tvGoldAmount.setText(ChargeSdk.getUserInfo().getGoldPrice());

        if (userInfo.getMiddleAdCount() > 0 &&
                SharePreferenceUtils.getSystemConfigInfo(getActivity()).getValue() == 0)
            mViewDataBinding.clVideoBtn.setVisibility(View.VISIBLE);
        else
            mViewDataBinding.clVideoBtn.setVisibility(View.GONE);

        if (SharePreferenceUtils.getSystemConfigInfo(getActivity()).getValue() == 0 &&
                SharePreferenceUtils.getSystemConfigInfo(requireContext()).enablePickMoneyVideo()
                && ChargeSdk.getUserInfo().isVideoTaskPay()) {
            mViewDataBinding.imgBubbleType2br.setVisibility(View.VISIBLE);
            mViewDataBinding.tslSport.setVisibility(View.VISIBLE);
            mViewDataBinding.imgHand.setVisibility(View.VISIBLE);
            mViewDataBinding.imgMoveRedPackage.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.imgBubbleType2br.setVisibility(View.GONE);
            mViewDataBinding.imgHand.clearAnimation();
            mViewDataBinding.imgHand.setVisibility(View.GONE);
            mViewDataBinding.imgMoveRedPackage.setVisibility(View.GONE);
            mViewDataBinding.tslSport.stop();
        }

        homeTaskListAdapter.updateNewUserTask();
        homeTaskListAdapter.updateVideoTask();
    }

    /**
     * Starts a countdown of two minutes minus initialTime milliseconds, replacing any running one,
     * and locks the bubble until it ends. Each tick shows mm : ss; with 65000 ms left, seconds is
     * 65, second 5 and minute 1, which gives 01 : 05. When it finishes the bubble can be claimed
     * again and shows the reward text.
     */
    private void resetBubbleCountdown(BubblePack bubblePack, long initialTime) {
        bubblePack.isOver = false;

        // Cancelling the old timer keeps two timers from writing to the same label.
        if (bubblePack.countDownTimer != null)
            bubblePack.countDownTimer.cancel();

        bubblePack.countDownTimer = new CountDownTimer(60000 * 2 - initialTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int second = seconds % 60;
                int minute = (seconds - second) / 60;
                bubblePack.textView.setText((minute < 10 ? "0" + minute : String.valueOf(minute)) +
                        " : " +
                        (second < 10 ? "0" + second : String.valueOf(second)));
            }

            @Override
            public void onFinish() {
                bubblePack.isOver = true;
                bubblePack.textView.setText("现金奖励");
            }
        }.start();
    }

    /**
     * Shows the default failure toast, used when an ad errors or is skipped.
     */
    final void seeAdFail() {
        seeAdFail("奖励获取失败");
    }

    /**
     * Each step of the guide opens the next one from its dismiss callback, so the dialogs appear
     * one at a time.
     */
    private void showGuideAfterNameDialog(boolean startedBefore, MyAppServerConfigInfo config) {
        final Context context = requireContext();

        // startedBefore is true on later entries (daily flow: video task, then sign-in). It is false on
        // the entry that still shows the new-user reward chain.
        if (startedBefore) {
            Log.v("mTAG", "日常引导");

            // The video dialog is offered only if pick-money video is enabled and the user has not
            // used up the video-task ads. Sign-in follows in either case.
            if (config.enablePickMoneyVideo() && !ChargeSdk.getUserInfo().overVideoTaskPayAdCount()) {
                onClickVideoTask(new OnUserInfoListener() {
                    @Override
                    public void onUpdated() {
                        onUserInfoUpdated();
                    }

                    @Override
                    public void onDialogDismiss() {// 观看视频5次关闭
                        Log.v("mTAG", "看视频5次关闭");
                        new SignDayDialog(requireContext(), new OnUserInfoListener() {
                            @Override
                            public void onUpdated() {
                                onUserInfoUpdated();
                            }

                            @Override
                            public void onDialogDismiss() {

                            }
                        });
                    }
                });
            } else {// 观看视频5次跳过
                Log.v("mTAG", "看视频5次跳过");
                new SignDayDialog(requireContext(), new OnUserInfoListener() {
                    @Override
                    public void onUpdated() {
                        onUserInfoUpdated();
                    }

                    @Override
                    public void onDialogDismiss() {

                    }
                });
            }
        } else {
            Log.v("mTAG", "新人引导");
            // New-user chain: the reward dialog, an optional more-reward dialog, the video task if
            // allowed, withdrawal, then sign-in.
            new NewUserRewardDialog(context, new NewUserRewardDialog.OnDialogListener() {
                @Nullable
                CountDownLatch latch = null;

                @Override
                public void onGetReward(RewardResultBean bean) {
                    // 抽取多奖励
                    latch = new CountDownLatch(1);// 新人关闭后，签到之前
                    // Refetches the user before the more-reward dialog opens.
                    getUserInfo();
                    showMoreDialogAfterNewUser(bean.getGold(), new OnUserInfoListener() {
                        @Override
                        public void onUpdated() {
                            onUserInfoUpdated();
                        }

                        @Override
                        public void onDialogDismiss() {
                            // The latch is handed to HomeLatchRunnable on its own thread once the
                            // more-reward dialog closes.
                            new Thread(new HomeLatchRunnable(latch)).start();
                        }
                    });
                }

                @Override
                public void onDialogDismiss() {// 签到、看视频提现
                    Log.v("mTAG", "新人奖励关闭");

                    // Without a reward there is nothing to wait for.
                    if (latch == null) {
                        showVideoDialog();
                    } else {// 等待奖励弹窗关闭后再继续
                        // await blocks, so it runs off the main thread, and the next dialog is
                        // posted back to the main looper, where views must be touched. An
                        // interrupt ends the wait early and the chain continues.
                        new Thread(() -> {
                            try {
                                latch.await();
                            } catch (InterruptedException e) {
                            }

                            new Handler(Looper.getMainLooper()).post(() -> {
                                showVideoDialog();
                            });
                        }).start();
                    }
                }

                // Same condition as the daily flow; the withdrawal dialog follows whether the
                // video dialog was shown or skipped.
                private void showVideoDialog() {
                    if (config.enablePickMoneyVideo() && !ChargeSdk.getUserInfo().overVideoTaskPayAdCount()) {
                        onClickVideoTask(new OnUserInfoListener() {
                            @Override
                            public void onUpdated() {
                                onUserInfoUpdated();
                            }

                            @Override
                            public void onDialogDismiss() {// 观看视频5次关闭
                                Log.v("mTAG", "看视频5次关闭");
                                showWithdrawDialog();
                            }
                        });
                    } else {// 观看视频5次跳过
                        Log.v("mTAG", "看视频5次跳过");
                        showWithdrawDialog();
                    }
                }

                // Closing the withdrawal dialog opens sign-in, the last step of the chain.
                private void showWithdrawDialog() {
                    new WithdrawalDialog(getActivity(), new OnUserInfoListener() {
                        @Override
                        public void onUpdated() {
                            onUserInfoUpdated();
                        }

                        @Override
                        public void onDialogDismiss() {// 提现关闭
                            Log.v("mTAG", "提现关闭");
                            showSignInDialog();
                        }
                    });
                }

                private void showSignInDialog() {
                    Log.v("mTAG", "签到");
                    new SignDayDialog(requireContext(), new OnUserInfoListener() {
                        @Override
                        public void onUpdated() {
                            onUserInfoUpdated();
                        }

                        @Override
                        public void onDialogDismiss() {

                        }
                    });
                }

                // Ad failures inside the reward dialog show a toast with the default or the given
                // message.
                @Override
                public void onSeeAdFail() {
                    seeAdFail();
                }

                @Override
                public void onSeeAdFail(String message) {
                    HomeFragment.this.seeAdFail(message);
                }
            });
        }
    }

    /**
     * A null listener is replaced by one that only refreshes the home view. Opens the more-reward
     * dialog for type 6 with the given gold, and also shows a full-screen ad through a new
     * ADPlayerUtils bound to the activity.
     */
    final void showMoreDialogAfterNewUser(double gold, @Nullable OnUserInfoListener onUserInfoListener) {
        if (onUserInfoListener == null) {
            onUserInfoListener = new OnUserInfoListener() {
                @Override
                public void onUpdated() {
                    onUserInfoUpdated();
                }

                @Override
                public void onDialogDismiss() {

                }
            };
        }

        new MoreRewardDialog(requireContext(), "6", 0, gold, true, onUserInfoListener);
        new ADPlayerUtils(getActivity()).showInnerFullAd("YOUR_AD_SLOT_ID");
    }

    /**
     * Loads the walk tasks; it needs the adapter built in initView.
     */
    public void initData() {
        getWalkTask();
    }

    /**
     * Wires the click handlers; both the pick-money bubble and the moving red packet open the
     * video task. It must run after initView, which creates the adapter it configures.
     */
    public void initListener() {
        mViewDataBinding.tvWxWithdraw.setOnClickListener(new HomeWithdrawalClick(this));
        mViewDataBinding.tvSignIn.setOnClickListener(new HomeSignClick(this));
        mViewDataBinding.imgBubbleType2br.setOnClickListener(v -> onClickVideoTask());
        mViewDataBinding.imgMoveRedPackage.setOnClickListener(v -> onClickVideoTask());
        homeTaskListAdapter.setOnEventClickListener(new HomeTaskListAdapter.OnEventClickListener() {
            @Override
            public void onClickNewUserTask() {
                HomeFragment.this.onClickNewUserTask();
            }

            @Override
            public void onClickStepTask(@NonNull StepTaskBean taskBean) {
                Context context = getContext();
                if (context == null)
                    return;

                if (!taskBean.isUnusedTask())
                    return;

                if (ChargeSdk.getStepCount() < taskBean.getStepNumber()) {
                    ToastUtil.showToast(context, "您的步数不足");
                    return;
                }

                adPlayerUtils.showAD(new ADSDKListener() {
                    @Override
                    public void error() {
                        seeAdFail();
                    }

                    @Override
                    public void skip() {
                        seeAdFail();
                    }

                    @Override
                    public void success() {
                        ServerApi.completeWalkTask(taskBean.getStepNumber(), false, new OnResponseListener() {
                            @Override
                            public void onError(String status, String message, String errorBody) {
                                seeAdFail(message);
                            }

                            @Override
                            public void onSuccess(Object business) {
                                RewardResultBean bean = (RewardResultBean) business;
                                // The user and the task list are refetched before the context
                                // check, so they refresh even when no dialog can be shown.
                                getUserInfo();
                                getWalkTask();

                                if (getContext() == null)
                                    return;

                                new MoreRewardDialog(getContext(), "6", taskBean.getStepNumber(), bean.getGold(), new OnUserInfoListener() {
                                    @Override
                                    public void onUpdated() {
                                        onUserInfoUpdated();
                                    }

                                    @Override
                                    public void onDialogDismiss() {

                                    }
                                });
                            }
                        });
                    }
                });
            }

            @Override
            public void onClickVideoTask() {
                HomeFragment.this.onClickVideoTask();
            }
        });

        // Ignored unless the user still has middle ads left; the cached count is read again on
        // each click.
        mViewDataBinding.clVideoBtn.setOnClickListener(v -> {
            if (ChargeSdk.getUserInfo().getMiddleAdCount() <= 0)
                return;

            adPlayerUtils.showAD(new ADSDKListener() {
                @Override
                public void error() {
                    seeAdFail();
                }

                @Override
                public void skip() {
                    seeAdFail();
                }

                @Override
                public void success() {
                    // "4" is the reward type for the video button. A failure shows the server's message.
                    ServerApi.watchAdGetReward("4", new OnResponseListener() {
                        @Override
                        public void onSuccess(Object business) {
                            getUserInfo();

                            RewardResultBean rewardResultBean = (RewardResultBean) business;
                            Context context = getContext();
                            // No dialog opens if the reward body is missing or the fragment has
                            // detached.
                            if (rewardResultBean != null && context != null) {
                                new MoreRewardDialog(context, "4", 0, rewardResultBean.getGold(), new OnUserInfoListener() {
                                    @Override
                                    public void onUpdated() {
                                        onUserInfoUpdated();
                                    }

                                    @Override
                                    public void onDialogDismiss() {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String status, String message, String errorBody) {
                            seeAdFail(message);
                        }
                    });
                }
            });
        });
    }

    /**
     * Order matters here. The bubbles are bound first, the adapter must exist before
     * onUserInfoUpdated calls into it, and the animation is posted to the root's queue so it
     * starts after the view is attached.
     */
    public void initView(View root) {
        initBubble(true, true);
        initBubble(true, false);
        initBubble(false, true);

        mViewDataBinding.getRoot().post(this::initAnimation);

        homeTaskListAdapter = new HomeTaskListAdapter(requireContext());
        mViewDataBinding.rvTaskList.setAdapter(homeTaskListAdapter);
        RecyclerView.ItemAnimator itemAnimator = mViewDataBinding.rvTaskList.getItemAnimator();
        // A zero change duration makes item updates redraw at once instead of cross-fading.
        if (itemAnimator != null)
            itemAnimator.setChangeDuration(0);

        onUserInfoUpdated();
    }

    /**
     * One loaded animation is shared by all four floating views. The hand animates only if
     * onUserInfoUpdated left it visible.
     */
    private void initAnimation() {
        Context context = requireContext();

        Animation floatingTrans = AnimationUtils.loadAnimation(context, R.anim.translate_home_bubble);
        mViewDataBinding.vBubbleType1tl.startAnimation(floatingTrans);
        mViewDataBinding.vBubbleType1bl.startAnimation(floatingTrans);
        mViewDataBinding.vBubbleType1tr.startAnimation(floatingTrans);

        mViewDataBinding.imgBubbleType2br.startAnimation(floatingTrans);

        if (mViewDataBinding.imgHand.getVisibility() == View.VISIBLE)
            mViewDataBinding.imgHand.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_home_hand));

        mViewDataBinding.tslSport.start();
    }

    /**
     * Fetches the user, stores it in ChargeSdk and redraws the view; an error leaves the old user
     * and view in place.
     */
    final void getUserInfo() {
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object business) {
                ChargeSdk.setUserInfo((UserInfo) business);
                onUserInfoUpdated();
            }

            @Override
            public void onError(String status, String message, String errorBody) {

            }
        });
    }

    /**
     * Parses each array element into a StepTaskBean and skips any element that fails to parse, so
     * the adapter gets only the tasks that parsed, possibly none.
     */
    private void getWalkTask() {
        ServerApi.getWalkTask(new OnResponseListener() {
            @Override
            public void onSuccess(Object business) {
                JSONArray jsonArray = (JSONArray) business;

                int jsonLength = jsonArray.length();
                ArrayList<StepTaskBean> beans = new ArrayList<>(jsonLength);
                for (int i = 0; i < jsonLength; i++) {
                    try {
                        beans.add(JsonParser.fromJson(jsonArray.getJSONObject(i).toString(), StepTaskBean.class));
                    } catch (Exception ignored) {

                    }
                }

                Log.v("mTAG", "Tasks: " + beans);

                homeTaskListAdapter.setStepTasks(beans);
            }

            @Override
            public void onError(String status, String message, String errorBody) {
                Log.v("mTAG", "走路任务获取失败(" + status + "): " + message);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from a container are applied; the
        // fragment manager attaches the returned view.
        View root = inflater.inflate(R.layout.walk_fragment_home, null);

        mViewDataBinding = new MyViewBinding(root);

        // initView, initListener and initData must run in this order, because each later step uses
        // the adapter built by initView.
        initView(root);
        initListener();
        initData();

        return root;
    }

    @Override
    public void onDestroy() {
        // Stops the sport view and cancels the bubble timers so they stop updating views. All
        // three bubble slots exist once initView has run.
        mViewDataBinding.tslSport.stop();

        for (BubblePack bubble : bubbles) {
            CountDownTimer countDownTimer = bubble.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                bubble.countDownTimer = null;
            }
        }

        // The listener exists only if the permission is granted, so sensorManager is set whenever
        // this runs.
        if (mySensorEventListener != null) {
            sensorManager.unregisterListener(mySensorEventListener);
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1200 is the request code used in onViewCreated, and only a grant for it registers the
        // sensors.
        if (requestCode == 1200) {
            // 请求被中断时 grantResults 为空
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                registerStepSensors();
            }
        }
    }

    private void registerStepSensors() {
        // Kept in a field so onDestroy can unregister it.
        mySensorEventListener = new MySensorEventListener(this);
        sensorManager.registerListener(mySensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(mySensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the redraw, so each update made elsewhere triggers one
        // refresh here.
        if (MineFragment.alreadyUpdateUserInfo) {
            MineFragment.alreadyUpdateUserInfo = false;
            onUserInfoUpdated();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Context context = requireContext();

        // By the time the first layout runs, sensorManager below has been set, so
        // registerStepSensors can use it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the permission request (or, when it is
                // already granted, the step sensor registration) runs once, after the first layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (PermissionChecker.checkSelfPermission(getActivity(),
                        Manifest.permission.ACTIVITY_RECOGNITION) != PermissionChecker.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                            1200);
                } else {
                    registerStepSensors();
                }
            }
        });

        mViewDataBinding.imgHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must be a ChargeMainActivity, or the cast fails.
                ChargeMainActivity activity = (ChargeMainActivity) (getActivity());
                activity.clickActionOfShake();
            }
        });

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        adPlayerUtils = new ADPlayerUtils(context);

        // The stored app-start flag is read before it is saved as true. The first entry therefore
        // gets false and the new-user chain, and later entries get the daily chain.
        startGuideFromConfig(SharePreferenceUtils.getAppStart(context),
                SharePreferenceUtils.getSystemConfigInfo(context));
        SharePreferenceUtils.saveAppStart(context, true);
    }

    /**
     * When the user has used up the paid video-task ads and the config value is 0, a withdrawal
     * reminder opens. Otherwise the red envelope dialog opens with 5 and the user's video-task ad
     * count. Both use the caller's listener.
     */
    final void onClickVideoTask(OnUserInfoListener onUserInfoListener) {
        if (ChargeSdk.getUserInfo().overVideoTaskPayAdCount() &&
                SharePreferenceUtils.getSystemConfigInfo(getActivity()).getValue() == 0) {
            new WithdrawalRemindDialog(requireContext(), onUserInfoListener);
        } else {
            new RedEnvelopeDialog(requireContext(), 5, ChargeSdk.getUserInfo().getVideoTaskAdCount(),
                    onUserInfoListener);
        }
    }

    final void seeAdFail(String message) {
        ToastUtil.showToast(getActivity(), message);
    }

    /**
     * Reward type sent for a bubble: top-left 3_1, top-right 3_3 and bottom 3_2, matching the
     * slots in getBubblePack.
     */
    final String getBubbleType(boolean top, boolean left) {
        return top ? (left ? "3_1" : "3_3") : "3_2";
    }
}
