/*
 * Robolectric tests of the Home tab in ChargeMainActivity: each test starts the server and the SDK
 * through HomeRig.startSdk, opens Home with openHome, then taps through dialogs while checking
 * both the screen and StandInServer's user record. Entries put in StandInServer.config before
 * startSdk select the flows that appear, and tearDown's stop() restores the defaults so they do
 * not carry into the next test. Result dialogs holding tv_money close themselves after 1500 ms,
 * which is why the tests call advance(1600) after them. Home opens the sign-in dialog (rl_day1) on
 * a return visit, so most tests close it before going on.
 */
package com.veldalin.quan.ui.home;

import static com.veldalin.quan.ui.home.HomeRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.ui.ChargeMainActivity;
import com.veldalin.quan.ui.SignRuleActivity;
import com.veldalin.quan.ui.WithdrawRuleActivity;
import com.veldalin.quan.ui.login.LoginActivity;
import com.veldalin.quan.widget.TurnSportLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.LocalDate;
import android.app.Dialog;
import android.widget.EditText;

import com.veldalin.quan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Issue 5 jobs 2-6 and 10: Home as the user reaches it, against the stand-in server and ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * stop() also resets StandInServer.config, so a config.put made by one test never reaches the
     * next.
     */
    @After
    public void tearDown() {
        stop();
    }

    /** Job 2: real-name check, then new-user reward, double-up, video task, withdrawal, sign-in. */
    @Test
    public void firstEntryRunsTheNameCheckThenTheNewUserChain() throws Exception {
        // Turns on the real-name dialog; startSdk(true) marks Home as not yet seen, which brings
        // up the new-user chain.
        StandInServer.config.put("nameAuth", 1);
        startSdk(true);
        android.view.View home = openHome().findViewById(R.id.tv_goldAmount).getRootView();

        Dialog name = shown(R.id.et_name);
        // Confirming with empty fields only toasts and keeps the dialog open.
        tap(name, R.id.tv_confirm);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_name)).setText("张三");
        ((EditText) name.findViewById(R.id.et_number)).setText("11010119900307123X");
        tap(name, R.id.tv_confirm);
        waitUntil(() -> !name.isShowing());
        // Once the name dialog closes, a second tv_confirm dialog shows and the new-user countdown
        // dialog must not appear until it is confirmed.
        Dialog over = shown(R.id.tv_confirm);
        assertNull(shown(R.id.tv_countdown));
        tap(over, R.id.tv_confirm);
        assertTrue(user().idChecked);

        Dialog newUser = shown(R.id.tv_countdown);
        tap(newUser, R.id.img_open);
        // Opening the new-user reward brings up both the double-up dialog and the 0.3 result
        // dialog.
        Dialog more = await(R.id.tv_rewardMoney);
        assertEquals("恭喜获得\n+0.3元", text(await(R.id.tv_money), R.id.tv_money));
        // 1600 ms passes the result dialog's 1500 ms self-close.
        advance(1600);
        waitUntil(() -> !newUser.isShowing());
        // The video task dialog is held back while the double-up dialog is open.
        assertNull("the video task waits for the double-up dialog", shown(R.id.btn_rl));

        // The chain continues only as each dialog closes: double-up, then the video task, then
        // withdrawal, then sign-in.
        tap(more, R.id.img_close);
        tap(await(R.id.btn_rl), R.id.close_img);
        tap(await(R.id.withdrawal_btn_ll), R.id.close_img);
        Dialog sign = await(R.id.rl_day1);
        tap(sign, R.id.img_close);
        assertFalse(sign.isShowing());
        waitUntil(() -> "0.3".equals(text(home, R.id.tv_goldAmount)));
    }

    /** Job 3: the five-video red envelope (type 1) pays per video and marks its row done. */
    @Test
    public void redEnvelopeVideoPaysAndMovesToTheNextVideo() throws Exception {
        // A return visit skips the new-user chain, so the five-video red envelope dialog is
        // already showing.
        startSdk(false);
        View home = openHome().getWindow().getDecorView();
        Dialog red = shown(R.id.btn_rl);
        RecyclerView rows = red.findViewById(R.id.rv);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("待完成", text(rows.getChildAt(0), R.id.tv_state));

        // One video pays 0.06 and the dialog stays open for the next one.
        tap(red, R.id.btn_rl);
        assertEquals("恭喜获得\n+0.06元", text(await(R.id.tv_money), R.id.tv_money));
        advance(1600);
        waitUntil(() -> "已完成".equals(text(rows.getChildAt(0), R.id.tv_state)));
        assertEquals("看第2个视频", text(rows.getChildAt(1), R.id.tv_content));
        // The server counts type 1 videos left per user; after one video it reads 4.
        assertEquals(4, (int) user().adLeft.get("1"));
        waitUntil(() -> "0.06".equals(text(home, R.id.tv_goldAmount)));
        assertTrue(red.isShowing());
    }

    /** Job 3: cash bubbles (3_1, 3_3, 3_2), video button (4), new-user row (0) with its double-up. */
    @Test
    public void bubblesVideoButtonAndNewUserRowPayAfterTheVideo() throws Exception {
        // Switched from its default of 1 in HomeRig before the SDK starts.
        StandInServer.config.put("pickMoneyVideo", 0);
        startSdk(false);
        View home = openHome().getWindow().getDecorView();
        tap(await(R.id.rl_day1), R.id.img_close);

        // Balances are running sums of the payouts: 0.2, then 0.2 + 0.1 = 0.3, then 0.3 + 0.15 =
        // 0.45.
        int[] bubbles = {R.id.v_bubbleType1tl, R.id.v_bubbleType1tr, R.id.v_bubbleType1bl};
        String[] paid = {"+0.2元", "+0.1元", "+0.15元"};
        String[] balance = {"0.2", "0.3", "0.45"};
        for (int i = 0; i < 3; i++) {
            tap(home, bubbles[i]);
            assertEquals("恭喜获得\n" + paid[i], text(await(R.id.tv_money), R.id.tv_money));
            // A tapped bubble turns INVISIBLE at once, without waiting for the server.
            assertEquals(View.INVISIBLE, home.findViewById(bubbles[i]).getVisibility());
            advance(1600);
            // The lambda cannot capture the loop variable i, so the expected balance is copied to
            // a local first.
            String shown = balance[i]; // each tap's balance refresh lands before the next tap
            waitUntil(() -> shown.equals(text(home, R.id.tv_goldAmount)));
        }
        // Every bubble count on the server is 0 after the three taps.
        assertEquals(0, user().bubbles.values().stream().mapToInt(Integer::intValue).sum());

        tap(home, R.id.cl_videoBtn);
        Dialog more = await(R.id.rl_commit);
        waitUntil(() -> "0.1".equals(text(more, R.id.tv_rewardMoney)));
        tap(more, R.id.rl_commit);
        // Claiming through the video button's dialog lowers the server's type 4 count to 8.
        waitUntil(() -> user().adLeft.get("4") == 8);
        tap(more, R.id.img_close);

        RecyclerView tasks = home.findViewById(R.id.rv_taskList);
        // The new-user row pays 0.3, then its double-up pays 0.1, and the row leaves the list.
        tap(row(tasks, R.id.tv_name, "新人奖励"), R.id.tv_commit);
        assertEquals("恭喜获得\n+0.3元", text(await(R.id.tv_money), R.id.tv_money));
        advance(1600);
        Dialog doubleUp = await(R.id.rl_commit);
        tap(doubleUp, R.id.rl_commit);
        waitUntil(() -> !doubleUp.isShowing());
        assertEquals("恭喜获得\n+0.1元", text(shown(R.id.tv_money), R.id.tv_money));
        waitUntil(() -> row(tasks, R.id.tv_name, "新人奖励") == null);
        waitUntil(() -> "1.05".equals(text(home, R.id.tv_goldAmount)));
    }

    /** Job 4: the step counter gives today's steps; a reached task is claimed, a short one refused. */
    @Test
    public void stepsFromTheSensorDecideWhichStepTaskCanBeClaimed() throws Exception {
        // The permission and both step sensors are set up before startSdk so they are in place
        // when Home opens.
        shadowOf(app()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        StandInServer.config.put("pickMoneyVideo", 0);
        startSdk(false);
        View home = openHome().getWindow().getDecorView();
        tap(await(R.id.rl_day1), R.id.img_close);

        // Counter events carry cumulative totals: the first reading, 5000, is stored as stepCount,
        // and 6200 - 5000 gives the 1200 shown.
        step(sensors, counter, 5000);
        step(sensors, counter, 6200);
        assertEquals("1200步", text(home, R.id.tv_stepNumber));
        assertEquals(5000, app().getSharedPreferences("app_data", Context.MODE_PRIVATE).getLong("stepCount", 0));
        RecyclerView tasks = home.findViewById(R.id.rv_taskList);
        waitUntil(() -> row(tasks, R.id.tv_name, "走路1000步") != null
                && "去领取".equals(text(row(tasks, R.id.tv_name, "走路1000步"), R.id.tv_commit)));
        assertEquals("1200/3000", text(row(tasks, R.id.tv_name, "走路3000步"), R.id.tv_taskCount));

        // A task above today's steps (1200 of 3000) only toasts and opens no dialog.
        tap(row(tasks, R.id.tv_name, "走路3000步"), R.id.tv_commit);
        assertEquals("您的步数不足", ShadowToast.getTextOfLatestToast());
        assertNull(shown(R.id.rl_commit));

        // The reached 1000-step task opens a dialog, turns its row to claimed, is recorded in
        // stepTasksDone and pays 0.1.
        tap(row(tasks, R.id.tv_name, "走路1000步"), R.id.tv_commit);
        await(R.id.rl_commit);
        waitUntil(() -> "已领取".equals(text(row(tasks, R.id.tv_name, "走路1000步"), R.id.tv_commit)));
        assertTrue(user().stepTasksDone.contains(1000));
        waitUntil(() -> "0.1".equals(text(home, R.id.tv_goldAmount)));
    }

    /**
     * Sends one cumulative counter reading to every listener, then idles the main looper so work
     * the listener posted runs before the next assertion.
     */
    static void step(SensorManager sensors, Sensor counter, float total) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
        idle();
    }

    /** Job 5: sign in once a day through the dialog; its rules page; the second tap only toasts. */
    @Test
    public void signInPaysOnceADayAndShowsItsRules() throws Exception {
        StandInServer.config.put("pickMoneyVideo", 0);
        startSdk(false);
        ChargeMainActivity activity = openHome();
        View home = activity.getWindow().getDecorView();
        Dialog sign = await(R.id.rl_day1);
        // The commit button turns visible only after the sign data arrives.
        waitUntil(() -> visibility(sign, R.id.rl_commit) == View.VISIBLE);

        tap(sign, R.id.tv_rule);
        // Robolectric records started activities without launching them, so the rules page is
        // built from the captured intent.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignRuleActivity.class.getName(), rules.getComponent().getClassName());
        SignRuleActivity page = Robolectric.buildActivity(SignRuleActivity.class, rules).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().startsWith("签到规则"));
        tap(page.getWindow().getDecorView(), R.id.backView);
        assertTrue(page.isFinishing());

        // Signing pays 0.1, closes the sign dialog and then opens a double-up dialog.
        tap(sign, R.id.rl_commit);
        assertEquals("恭喜获得\n+0.1元", text(await(R.id.tv_money), R.id.tv_money));
        advance(1600);
        assertFalse(sign.isShowing());
        Dialog more = await(R.id.rl_commit);
        waitUntil(() -> ChargeSdk.getUserInfo().isTodaySign());
        tap(more, R.id.img_close);
        assertEquals(LocalDate.now(), user().lastSign);

        // A second sign-in on the same day only toasts and shows no sign dialog.
        tap(home, R.id.tv_signIn);
        assertEquals("今日已签到，明日可继续签到～", ShadowToast.getTextOfLatestToast());
        assertNull(shown(R.id.rl_day1));
    }

    /** Job 6: not enough gold shows the watch-ad button; then the 13 videos, login, and the payout. */
    @Test
    public void withdrawalNeedsGoldThenTheNewUserVideosThenALogin() throws Exception {
        StandInServer.config.put("pickMoneyVideo", 0);
        startSdk(false);
        ChargeMainActivity activity = openHome();
        View home = activity.getWindow().getDecorView();
        tap(await(R.id.rl_day1), R.id.img_close);

        // With too little gold the dialog shows the watch-ad button and hides the withdrawal
        // button.
        tap(home, R.id.tv_wxWithdraw);
        Dialog withdrawal = await(R.id.withdrawal_btn_ll);
        waitUntil(() -> visibility(withdrawal, R.id.watch_ad_btn_ll) == View.VISIBLE);
        assertEquals(View.GONE, visibility(withdrawal, R.id.withdrawal_btn_ll));
        RecyclerView amounts = withdrawal.findViewById(R.id.rv);
        waitUntil(() -> row(amounts, R.id.money_tv, "150.0") != null);

        // The rules page must not still contain the replace_content token in its text.
        tap(withdrawal, R.id.ruler_ll);
        Intent rules = shadowOf(activity).getNextStartedActivity();
        WithdrawRuleActivity page = Robolectric.buildActivity(WithdrawRuleActivity.class, rules).setup().get();
        String ruleText = ((TextView) page.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(ruleText.contains("1.新人专享福利"));
        assertFalse(ruleText.contains("replace_content"));

        // Two videos of 0.2 each are enough to make the withdrawal button visible.
        for (int i = 0; i < 2; i++) {
            tap(withdrawal, R.id.watch_ad_btn_ll);
            assertEquals("恭喜获得\n+0.2元", text(await(R.id.tv_money), R.id.tv_money));
            advance(1600);
        }
        waitUntil(() -> visibility(withdrawal, R.id.withdrawal_btn_ll) == View.VISIBLE);

        // The count changed on the server reaches the app only after reloadUser.
        user().adLeft.put("2", 1); // 12 of the 13 new-user videos were watched before
        reloadUser();
        tap(withdrawal, R.id.withdrawal_btn_ll);
        assertFalse(withdrawal.isShowing());
        Dialog videos = await(R.id.ll_commit);
        assertEquals("12", text(videos, R.id.tv_finish));
        tap(videos, R.id.ll_commit);
        Dialog remind = await(R.id.btn_ll);
        assertFalse(videos.isShowing());

        // A guest is sent to LoginActivity; once guest is cleared on the server and reloaded, the
        // same tap pays out.
        tap(remind, R.id.btn_ll);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        user().guest = false; // what the WeChat login does on the server
        reloadUser();
        tap(remind, R.id.btn_ll);
        waitUntil(() -> !remind.isShowing());
        assertEquals("提现成功，已打款到微信，请注意查收！", ShadowToast.getTextOfLatestToast());
        // The recorded withdrawal carries type "1".
        assertEquals("1", StandInServer.withdrawals.get(0).get("type"));
        waitUntil(() -> "0.11".equals(text(home, R.id.tv_goldAmount)));
    }

    /** Job 10: ads run through the stand-in; the interstitial after a dialog opens claims nothing. */
    @Test
    public void adLayerPlaysTheRewardVideoOnceAndTheRingTurnsWithTheVideoTask() throws Exception {
        startSdk(false);
        View home = openHome().getWindow().getDecorView();
        TurnSportLayout ring = home.findViewById(R.id.tsl_sport);
        // The ring animates while the video task is still open.
        waitUntil(() -> ring.getAnimation() != null);

        Dialog red = shown(R.id.btn_rl);
        // The tap lands before the dialog's interstitial, which opens 300 ms after the dialog; a
        // single video is counted.
        tap(red, R.id.btn_rl); // before the dialog's interstitial, 300 ms after it opened
        await(R.id.tv_money);
        advance(1600);
        waitUntil(() -> "已完成".equals(text(((RecyclerView) red.findViewById(R.id.rv)).getChildAt(0), R.id.tv_state)));
        assertEquals(4, (int) user().adLeft.get("1"));

        // With the video task marked paid, the next payout stops the ring and hides the moving red
        // packet.
        user().videoTaskPayDone = true;
        tap(red, R.id.close_img);
        tap(await(R.id.rl_day1), R.id.img_close);
        tap(home, R.id.v_bubbleType1tl);
        await(R.id.tv_money);
        waitUntil(() -> ring.getAnimation() == null);
        assertEquals(View.GONE, home.findViewById(R.id.img_moveRedPackage).getVisibility());
    }
}
