/*
 * Robolectric tests of the rules behind the home screen's chain of dialogs, driven through
 * HomeRig's static helpers. Each test may first put values into StandInServer.config, then calls
 * startSdk. It then opens ChargeMainActivity and moves through dialogs by tapping view ids. Each
 * test checks which dialogs show, the latest toast, and fields of user() such as the adLeft
 * counts, gold and sign-in data. A test that edits user() fields calls reloadUser() afterwards.
 */
package com.veldalin.quan.ui.home;

import static com.veldalin.quan.ui.home.HomeRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.R;
import com.veldalin.quan.dialog.NewUserRewardDialog;
import com.veldalin.quan.dialog.OnUserInfoListener;
import com.veldalin.quan.dialog.SeeVideoAdDialog;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.ui.ChargeMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.StandInServer;

/** The rules Home's jobs rest on: entry order, name check, counts, once a day, gold, baselines. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * stop() runs after each test, whether the test passed or failed.
     */
    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void laterEntriesOpenTheVideoTaskThenSignInAndSkipAUsedUpVideoTask() throws Exception {
        // With startSdk(false) no countdown dialog comes first: the red-envelope dialog (btn_rl)
        // shows, closing it leads to sign-in, and closing sign-in opens no withdrawal dialog.
        startSdk(false);
        openHome();
        assertNull(shown(R.id.tv_countdown));
        tap(shown(R.id.btn_rl), R.id.close_img);
        tap(await(R.id.rl_day1), R.id.img_close);
        assertNull(shown(R.id.withdrawal_btn_ll));

        // This is a second entry with the video count under key "1" at zero. Home is expected to
        // go straight to sign-in, with neither the red-envelope nor the withdrawal-remind dialog.
        user().adLeft.put("1", 0);
        reloadUser();
        openHome();
        assertNotNull(shown(R.id.rl_day1));
        assertNull(shown(R.id.btn_rl));
        assertNull(shown(R.id.btn_ll));
    }

    @Test
    public void firstEntryGoesOnAtOnceWhenTheNewUserRewardIsLeft() throws Exception {
        // startSdk(true) makes the first entry show the countdown dialog. Closing it leaves the
        // reward under key "0" at 1 and goes straight on to the red-envelope dialog, with a toast
        // that the reward is still unclaimed.
        startSdk(true);
        openHome();
        tap(shown(R.id.tv_countdown), R.id.img_close);
        assertEquals("奖励未领取，可以在任务中心继续领取～", ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(R.id.btn_rl));
        assertEquals(1, (int) user().adLeft.get("0"));
    }

    @Test
    public void aFailedNameCheckKeepsTheDialogAndHoldsTheChain() throws Exception {
        // With nameAuth at 1, the first entry is expected to open the name-check dialog (et_name)
        // ahead of the countdown dialog.
        StandInServer.config.put("nameAuth", 1);
        startSdk(true);
        openHome();
        Dialog name = shown(R.id.et_name);
        ((EditText) name.findViewById(R.id.et_name)).setText("张三");
        ((EditText) name.findViewById(R.id.et_number)).setText("12345");
        // The check result arrives later, hence waitUntil on the failure toast. After it, the
        // dialog must stay open, the countdown dialog must not follow, and idChecked must stay
        // false.
        tap(name, R.id.tv_confirm);
        waitUntil(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(name.isShowing());
        assertNull(shown(R.id.tv_countdown));
        assertFalse(user().idChecked);
    }

    @Test
    public void theLastRedEnvelopeVideoHandsOverToTheWithdrawalAndSignInFollowsOnce() throws Exception {
        startSdk(false);
        openHome();
        // Leaving one red-envelope video makes this tap use the last one. The count is expected to
        // drop from 1 to 0 and hand over to the withdrawal-remind dialog (btn_ll).
        user().adLeft.put("1", 1);
        reloadUser();
        Dialog red = shown(R.id.btn_rl);
        tap(red, R.id.btn_rl);
        Dialog remind = await(R.id.btn_ll);
        assertFalse(red.isShowing());
        assertNull("sign-in waits for the withdrawal dialog", shown(R.id.rl_day1));
        assertEquals(0, (int) user().adLeft.get("1"));

        // Sign-in opens only once the remind dialog closes.
        tap(remind, R.id.close_img);
        Dialog sign = await(R.id.rl_day1);
        // Counting the showing dialogs that hold rl_day1 checks that the hand-over opened sign-in
        // exactly once, not twice.
        long open = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.rl_day1) != null).count();
        assertEquals(1, open);
        assertTrue(sign.isShowing());
    }

    @Test
    public void aSignedDayShowsNoSignButton() throws Exception {
        // With pickMoneyVideo at 0 no red-envelope dialog is expected, and openHome leads to
        // sign-in, which the test awaits.
        StandInServer.config.put("pickMoneyVideo", 0);
        startSdk(false);
        // Signed today with a streak of 3: the sign button (rl_commit) is hidden, tv_alreadySign
        // shows, day 3 is dimmed to alpha 0.5 and day 4 stays at 1.
        user().lastSign = LocalDate.now();
        user().signStreak = 3;
        reloadUser();
        openHome();
        Dialog sign = await(R.id.rl_day1);
        waitUntil(() -> visibility(sign, R.id.tv_alreadySign) == View.VISIBLE);
        assertEquals(View.GONE, visibility(sign, R.id.rl_commit));
        assertEquals(0.5f, sign.findViewById(R.id.rl_day3).getAlpha(), 0.001f);
        assertEquals(1f, sign.findViewById(R.id.rl_day4).getAlpha(), 0.001f);
    }

    @Test
    public void aNewDayRestartsTheStepCountFromTheCounter() throws Exception {
        // The permission and a step-counter sensor are set up before startSdk. The values passed
        // to HomeJobsTest.step below are the counter's running totals.
        shadowOf(app()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StandInServer.config.put("pickMoneyVideo", 0);
        startSdk(false);
        SharedPreferences steps = app().getSharedPreferences("app_data", Context.MODE_PRIVATE);
        // Yesterday's baseline of 5000 makes the first reading a new day. 9000 becomes the
        // baseline under today's date and shows 0 steps, then 9300 shows 9300 − 9000 = 300.
        steps.edit().putLong("stepCount", 5000).putString("stepTime", LocalDate.now().minusDays(1).toString()).commit();
        View home = openHome().getWindow().getDecorView();

        HomeJobsTest.step(sensors, counter, 9000);
        assertEquals("0步", text(home, R.id.tv_stepNumber));
        assertEquals(9000, steps.getLong("stepCount", 0));
        assertEquals(LocalDate.now().toString(), steps.getString("stepTime", ""));
        HomeJobsTest.step(sensors, counter, 9300);
        assertEquals("300步", text(home, R.id.tv_stepNumber));

        // a reboot restarts the counter below the baseline: it becomes the new baseline
        HomeJobsTest.step(sensors, counter, 200);
        assertEquals("0步", text(home, R.id.tv_stepNumber));
        assertEquals(200, steps.getLong("stepCount", 0));
        // Measured against the new baseline, 350 − 200 = 150.
        HomeJobsTest.step(sensors, counter, 350);
        assertEquals("150步", text(home, R.id.tv_stepNumber));
    }

    @Test
    public void aRedEnvelopeClosedByATouchOutsideStartsNoVideoLater() throws Exception {
        startSdk(false);
        openHome();
        Dialog red = shown(R.id.btn_rl);
        // An ACTION_OUTSIDE touch closes the dialog without a tap on btn_rl. The loop then moves
        // the clock 50 × 100 ms = 5 s. The video count must stay at 5, and no money dialog
        // (tv_money) may open.
        red.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(red.isShowing());
        for (int i = 0; i < 50; i++) {
            advance(100); // past the 4 s countdown
            Thread.sleep(5);
        }
        assertEquals(5, (int) user().adLeft.get("1"));
        assertNull(shown(R.id.tv_money));
    }

    @Test
    public void withdrawalAmountsFollowTheBalanceAndTheNewUserState() throws Exception {
        StandInServer.config.put("pickMoneyVideo", 0);
        startSdk(false);
        // The dialog is expected to show 17000 gold as 170.0. The 200.0 row exceeds that, and 0.3
        // is barred once newPayDone is set, so both show the watch-ad button; 150.0 fits and shows
        // the withdrawal button.
        user().newPayDone = true;
        user().gold = 17000;
        reloadUser();
        View home = openHome().getWindow().getDecorView();
        // Sign-in is closed before tapping tv_wxWithdraw on the page behind it.
        tap(await(R.id.rl_day1), R.id.img_close);

        tap(home, R.id.tv_wxWithdraw);
        Dialog withdrawal = await(R.id.withdrawal_btn_ll);
        RecyclerView amounts = withdrawal.findViewById(R.id.rv);
        // Both the amount rows and the balance text are filled after the dialog opens, so the test
        // waits for both.
        waitUntil(() -> row(amounts, R.id.money_tv, "200.0") != null && "170.0".equals(text(withdrawal, R.id.money_tv)));
        assertEquals(View.VISIBLE, visibility(withdrawal, R.id.withdrawal_btn_ll));
        tap(row(amounts, R.id.money_tv, "200.0"), R.id.money_tv);
        assertEquals("170 is not enough for 200", View.VISIBLE, visibility(withdrawal, R.id.watch_ad_btn_ll));
        assertEquals(View.GONE, visibility(withdrawal, R.id.withdrawal_btn_ll));
        tap(row(amounts, R.id.money_tv, "0.3"), R.id.money_tv);
        assertEquals("0.3 is for new users only", View.VISIBLE, visibility(withdrawal, R.id.watch_ad_btn_ll));
        tap(row(amounts, R.id.money_tv, "150.0"), R.id.money_tv);
        assertEquals(View.VISIBLE, visibility(withdrawal, R.id.withdrawal_btn_ll));
    }

    /** Slip mended: a skipped video used to leave the open button dead. */
    @Test
    public void theNewUserRewardCanBeRetriedAfterASkippedVideo() throws Exception {
        startSdk(true);
        ChargeMainActivity activity = openHome();
        // Closing the countdown dialog leaves the reward untaken (adLeft "0" at 1), so a new
        // NewUserRewardDialog can still play it.
        tap(shown(R.id.tv_countdown), R.id.img_close);
        int[] failed = {0};
        NewUserRewardDialog dialog = new NewUserRewardDialog(activity, new NewUserRewardDialog.OnDialogListener() {
            @Override
            public void onGetReward(RewardResultBean rewardResultBean) {
            }

            @Override
            public void onDialogDismiss() {
            }

            @Override
            public void onSeeAdFail() {
                failed[0]++;
            }

            @Override
            public void onSeeAdFail(String msg) {
            }
        });
        dialog.isShow = true; // a video is playing
        dialog.skip();        // and the ad SDK reports it skipped
        // The skip must report onSeeAdFail() exactly once. A later tap on img_open must still play
        // the video and bring adLeft "0" from 1 to 0.
        assertEquals(1, failed[0]);
        tap(dialog.mDia, R.id.img_open);
        waitUntil(() -> user().adLeft.get("0") == 0);
    }

    /** Slip mended: the 13-video dialog handing over to the withdrawal reported its close twice. */
    @Test
    public void theThirteenVideoHandOffReportsOneClose() throws Exception {
        StandInServer.config.put("pickMoneyVideo", 0);
        startSdk(false);
        ChargeMainActivity activity = openHome();
        tap(await(R.id.rl_day1), R.id.img_close);
        // With one video left under key "2", the ll_commit tap plays it and is expected to close
        // this dialog and open the withdrawal remind.
        user().adLeft.put("2", 1);
        reloadUser();
        int[] closed = {0};
        SeeVideoAdDialog videos = new SeeVideoAdDialog(activity, new OnUserInfoListener() {
            @Override
            public void onUpdated() {
            }

            @Override
            public void onDialogDismiss() {
                closed[0]++;
            }
        });
        tap(videos.mDia, R.id.ll_commit);
        Dialog remind = await(R.id.btn_ll);
        assertFalse(videos.mDia.isShowing());
        // onDialogDismiss must not fire on the hand-over itself, only when the remind dialog is
        // closed, so closed goes from 0 to 1.
        assertEquals(0, closed[0]);
        tap(remind, R.id.close_img);
        assertEquals(1, closed[0]);
    }
}
