/*
 * Robolectric tests that drive the shake tab of ChargeMainActivity against StandInServer: shaking
 * through accelerometer events or the shake button, claiming or closing the reward dialog, the
 * "shake more" task's cash packet, the end of the three-day period, and the withdrawal dialogs
 * with their records and rules pages. setUp starts the server and registers an accelerometer on
 * the shadow SensorManager before any screen opens, and tearDown stops the server. Four of the six
 * tests enter through openShake, so they begin with the 0.3 first-entry packet already paid and
 * closed. Each check pairs screen text, read through the SdkScreens helpers, with the server's
 * per-user fields, and waitFor polls until both agree.
 */
package com.veldalin.quan.ui;

import static com.veldalin.quan.ui.SdkScreens.click;
import static com.veldalin.quan.ui.SdkScreens.dialogWith;
import static com.veldalin.quan.ui.SdkScreens.follow;
import static com.veldalin.quan.ui.SdkScreens.openMain;
import static com.veldalin.quan.ui.SdkScreens.text;
import static com.veldalin.quan.ui.SdkScreens.waitFor;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.StandInServer;

/** Job 7: the shake tab, its reward, the "shake more" task, the period end and the withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class ShakeFragmentTest {
    /**
     * Application-wide manager: events pushed through its shadow reach every listener registered
     * on it, the fragment's included.
     */
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private ChargeMainActivity activity;

    @Before
    public void setUp() throws Exception {
        SdkScreens.startServer();
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Added in setUp, ahead of openMain, so the sensor is already present when the shake tab
        // starts; the test events below are built with this same object.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping after each test lets the next setUp start the server again.
        SdkScreens.stopServer();
    }

    /** Opens the shake tab and closes the first-entry red packet (0.3 yuan) it pays at once. */
    private ShakeFragment openShake() {
        activity = openMain();
        click(activity.getWindow().getDecorView(), R.id.tv_shake);
        StandInServer.User user = StandInServer.user(ChargeSdk.getUserId());
        // The wait needs both the server's shakeFirstDone flag and a showing tv_amount dialog, so
        // the payment is recorded before the packet is read and closed.
        waitFor("first red packet", () -> user.shakeFirstDone && dialogWith(R.id.tv_amount) != null);
        View packet = dialogWith(R.id.tv_amount);
        assertEquals("0.3", text(packet, R.id.tv_amount));
        click(packet, R.id.tv_commit);
        return activity.shakeFragment;
    }

    @Test
    public void shakeOpensTheRewardDialogAndTheRewardIsPaid() {
        ShakeFragment fragment = openShake();
        View page = fragment.getView();
        StandInServer.User user = StandInServer.user(ChargeSdk.getUserId());
        // 0.3元 here is the first-entry packet that openShake already closed.
        waitFor("totals", () -> text(page, R.id.tv_moneyAmount).equals("0.3元"));

        // A single accelerometer event; isShowShake is set at once, but the reward dialog only
        // appears after the main looper has run the 1500 ms below.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{30f, 0f, 9.8f}).setTimestamp(1L).build());
        assertTrue(fragment.isShowShake);
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        View reward = dialogWith(R.id.img_commit);
        assertNotNull("reward dialog", reward);

        // Claiming moves the reward to the server, raising shakeGold to 500, and replaces the
        // reward dialog with a success dialog.
        click(reward, R.id.img_commit); // the video plays and the reward is claimed
        waitFor("coins paid", () -> user.shakeGold == 500 && dialogWith(R.id.tv_amountTip) != null);
        View success = dialogWith(R.id.tv_amountTip);
        assertEquals("获得现金币", text(success, R.id.tv_title));
        assertEquals("500", text(success, R.id.tv_amount));
        assertEquals("个", text(success, R.id.tv_amountTip));
        // The claim both closes the reward dialog and clears isShowShake, which lets the next
        // shake be taken.
        assertNull(dialogWith(R.id.img_commit));
        assertFalse(fragment.isShowShake);
        waitFor("task", () -> text(page, R.id.tv_moreRewardTip).equals("1/10")
                && text(page, R.id.tv_goldAmount).equals("500.0个"));
        // The remaining count follows from the task total: 10 - 1 = 9, the same number the packet
        // tip quotes below.
        assertEquals("9", text(page, R.id.tv_moreDiffCount));

        // the red packet of an unfinished task only tells how many shakes are left
        click(page, R.id.img_redPackage);
        assertEquals("再摇9次，现金立即到账", text(dialogWith(R.id.tv_tip), R.id.tv_tip));
    }

    @Test
    public void aShakeWhileOneIsOpenIsIgnoredAndClosingReArms() {
        ShakeFragment fragment = openShake();
        View page = fragment.getView();
        // Two clicks in a row: the assertNull after one close below shows that no second reward
        // dialog was left open.
        page.findViewById(R.id.img_shakeBt).performClick();
        page.findViewById(R.id.img_shakeBt).performClick();
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        View reward = dialogWith(R.id.img_commit);
        // Close appears only later: 1500 + 2100 = 3600 ms after the click, the inline note puts it
        // at 1 s left.
        ShadowLooper.idleMainLooper(2100, MILLISECONDS); // close shows with 1 s left
        click(reward, R.id.img_close);
        assertFalse(fragment.isShowShake);
        assertNull(dialogWith(R.id.img_commit));
        // Closing without claiming pays nothing, so shakeGold stays 0.
        assertEquals(0, StandInServer.user(ChargeSdk.getUserId()).shakeGold);

        // A new click sets isShowShake again, which proves the close re-armed the shake.
        page.findViewById(R.id.img_shakeBt).performClick();
        assertTrue(fragment.isShowShake);
    }

    @Test
    public void leavingWithinTheShakeDelayOpensNoRewardDialog() {
        ShakeFragment fragment = openShake();
        fragment.getView().findViewById(R.id.img_shakeBt).performClick();
        // commitNow removes the fragment before the 1500 ms delay has run, so the pending reward
        // must be dropped along with the fragment.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        assertNull(dialogWith(R.id.img_commit));
    }

    @Test
    public void aFinishedTaskPaysCashFromTheRedPacket() throws InterruptedException {
        activity = openMain();
        StandInServer.User user = StandInServer.user(ChargeSdk.getUserId());
        // Set on the server before the tab opens, so the task loads already finished (10/10).
        user.shakeCount = 10;
        click(activity.getWindow().getDecorView(), R.id.tv_shake);
        View page = activity.shakeFragment.getView();
        // the first-entry packet is paid and known before the tap
        waitFor("task done", () -> text(page, R.id.tv_moreRewardTip).equals("10/10")
                && ChargeSdk.getUserInfo().getShakeRedPacketFirst() == 1);
        // About 30 × 10 ms of real time with looper idles lets a late reply land before the
        // visibility checks.
        for (int i = 0; i < 30; i++) { // the packet's own task refresh may still be on its way
            SdkScreens.idle();
            Thread.sleep(10);
        }
        // A finished task shows img_moreFinish in place of the progress row.
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_moreFinish).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_moreRewardTip).getVisibility());

        click(page, R.id.img_redPackage);
        // 0.8 = 0.3 first-entry packet + 0.5 task cash; the success dialog shows only the 0.5.
        waitFor("cash paid", () -> user.shakeMoney == 0.8 && dialogWith(R.id.tv_amountTip) != null);
        View success = dialogWith(R.id.tv_amountTip);
        assertEquals("获得现金", text(success, R.id.tv_title));
        assertEquals("0.5", text(success, R.id.tv_amount));
        assertEquals("元", text(success, R.id.tv_amountTip));
        // Paying the cash starts the task over at 0/10.
        waitFor("task restarted", () -> text(page, R.id.tv_moreRewardTip).equals("0/10"));
    }

    @Test
    public void theEndOfTheThreeDayPeriodStartsANewOne() {
        activity = openMain();
        StandInServer.User user = StandInServer.user(ChargeSdk.getUserId());
        // A start three days back makes the period already over when the tab opens.
        user.periodStart = LocalDate.now().minusDays(3);
        click(activity.getWindow().getDecorView(), R.id.tv_shake);
        waitFor("period over", () -> dialogWith(R.id.tv_commit) != null && user.shakeFirstDone
                && ChargeSdk.getUserInfo().getThreeDayPeriod() == 1);
        // the newest dialog with a commit button is the period-end one (it follows the red packet)
        click(dialogWith(R.id.tv_commit), R.id.tv_commit);
        // Confirming the period-end dialog resets periodStart to today and the period flag to 0.
        waitFor("new period", () -> LocalDate.now().equals(user.periodStart)
                && ChargeSdk.getUserInfo().getThreeDayPeriod() == 0);
        // The 0.3 paid by the first-entry packet is gone once the new period starts.
        assertEquals(0.0, user.shakeMoney, 0);
    }

    @Test
    public void withdrawalDialogsAndRules() {
        ShakeFragment fragment = openShake();
        View page = fragment.getView();

        // Gold withdrawal with 0 gold only toasts; the dialog stays open until img_close.
        click(page, R.id.tv_withdrawGold);
        View gold = dialogWith(R.id.tv_amountTip);
        click(gold, R.id.tv_commit);
        assertEquals("现金币不足，请看视频赚取现金币～", ShadowToast.getTextOfLatestToast());
        click(gold, R.id.img_close);

        click(page, R.id.tv_withdrawMoney);
        // The cash withdrawal dialog shows the logged-out nickname and the 0.3 balance.
        View money = dialogWith(R.id.ll_commit);
        assertEquals("未登录", text(money, R.id.tv_nickname));
        assertEquals("0.3", text(money, R.id.tv_amount));
        // Selecting the second amount deselects the first, so only one amount is chosen at a time.
        click(money, R.id.tv_money2);
        assertTrue(money.findViewById(R.id.tv_money2).isSelected());
        assertFalse(money.findViewById(R.id.tv_money1).isSelected());
        // Asking for the selected amount with 0.3 opens a "not enough" dialog, dismissed through
        // its own tv_commit.
        click(money, R.id.ll_commit);
        assertNotNull("not enough", dialogWith(R.id.tv_commit));
        click(dialogWith(R.id.tv_commit), R.id.tv_commit);

        // follow captures the started ShakeRewardRecordActivity; its list holds one row, the
        // first-entry packet.
        click(money, R.id.tv_details);
        ShakeRewardRecordActivity records = follow(activity, ShakeRewardRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv);
        waitFor("records", () -> list.getChildCount() == 1);
        assertEquals("新人红包", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("0.3元", text(list.getChildAt(0), R.id.tv_money));
        click(money, R.id.img_close);

        // The rules page finishes itself on backView.
        click(page, R.id.tv_rules);
        ShakeRuleActivity rules = follow(activity, ShakeRuleActivity.class);
        click(rules.getWindow().getDecorView(), R.id.backView);
        assertTrue(rules.isFinishing());
    }
}
