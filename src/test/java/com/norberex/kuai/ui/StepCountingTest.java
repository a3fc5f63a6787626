/*
 * Sends step-counter events through Robolectric's shadow SensorManager and checks how MainActivity
 * turns them into today's steps on the walk tab. Before each test, both permissions are granted
 * and counter and detector sensors are added, so startMain registers mSensorListener at once.
 * count sends one counter value and idles the looper. Tests move lastStepUpdateTime back by a
 * second to get past the once-a-second display limit. The prefs StepCount and StepTime hold the
 * day's baseline counter value and its date, and the steps shown are the counter value minus that
 * baseline.
 */
package com.norberex.kuai.ui;

import static com.norberex.kuai.ui.HostTests.idle;
import static com.norberex.kuai.ui.HostTests.prefs;
import static com.norberex.kuai.ui.HostTests.startMain;
import static com.norberex.kuai.ui.HostTests.walk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class StepCountingTest {
    /**
     * ISO weekday, 1 for Monday through 7 for Sunday, used to build the "Week<n>step" key that
     * today's count is saved under.
     */
    private final int today = LocalDate.now().getDayOfWeek().getValue();
    private Sensor counter;
    private Sensor detector;
    private ShadowSensorManager sensors;

    @Before
    public void grantAndAddSensors() {
        // The grant must come before startMain, because the tip and the listener registration are
        // decided during start-up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BODY_SENSORS, Manifest.permission.ACTIVITY_RECOGNITION);
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        sensors.addSensor(detector);
    }

    /**
     * Only the counter sensor is named in the event. The event goes to every registered listener.
     */
    private void count(float value) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{value}).build());
        idle();
    }

    @Test
    public void stepCounterBecomesTodaysStepsOnTheWalkTabAtMostOnceASecond() {
        MainActivity activity = startMain();
        assertTrue(sensors.hasListener(activity.mSensorListener));
        assertEquals(View.GONE, walk(activity).permissionTip.getVisibility());

        count(12000); // first value of the day: the baseline
        // StepCount takes 12000 and StepTime takes today's ISO date, so 12000 − 12000 shows 0.
        assertEquals(12000L, prefs().getLong("StepCount", 0));
        assertEquals(LocalDate.now().toString(), prefs().getString("StepTime", ""));
        assertEquals("0", walk(activity).tvCurrentStep.getText().toString());

        count(12100); // within the second: not shown yet
        assertEquals("0", walk(activity).tvCurrentStep.getText().toString());

        // Moving the last update a second back lets the next event through the limit: 12850 −
        // 12000 = 850 steps.
        activity.lastStepUpdateTime -= 1000;
        count(12850);
        assertEquals("850", walk(activity).tvCurrentStep.getText().toString());
        // With the default target of 3000, 3000 − 850 = 2150 steps remain, and 850/3000 is 28.3
        // percent, shown as 28.
        assertEquals("还差2150步，加油！", walk(activity).tvStepTip.getText().toString());
        assertEquals(28, walk(activity).progressStep.getProgress());
        // The count is also saved under today's week key and shown as the week total.
        assertEquals(850, prefs().getInt("Week" + today + "step", 0));
        assertEquals("850", walk(activity).tvWeekStep.getText().toString());

        activity.lastStepUpdateTime -= 1000;
        // 15100 − 12000 = 3100 passes the 3000 target, so the sign button shows its reached text
        // and is disabled.
        count(15100);
        assertEquals("打卡成功", walk(activity).btnSign.getText().toString());
        assertTrue(!walk(activity).btnSign.isEnabled());
    }

    @Test
    public void aNewDayOrNoBaselineStartsFromZero() {
        // A baseline dated yesterday is stale. The first event replaces it with the current value
        // and today's date, so steps restart at 0 instead of 9000 − 5000.
        prefs().edit().putLong("StepCount", 5000).putString("StepTime", LocalDate.now().minusDays(1).toString()).commit();
        MainActivity activity = startMain();
        count(9000);
        assertEquals(9000L, prefs().getLong("StepCount", 0));
        assertEquals(LocalDate.now().toString(), prefs().getString("StepTime", ""));
        assertEquals("0", walk(activity).tvCurrentStep.getText().toString());

        // A zero baseline counts as missing even with today's date, so 9500 becomes the baseline
        // and 0 is shown.
        prefs().edit().putLong("StepCount", 0).commit();
        activity.lastStepUpdateTime -= 1000;
        count(9500);
        assertEquals(9500L, prefs().getLong("StepCount", 0));
        assertEquals("0", walk(activity).tvCurrentStep.getText().toString());
    }

    @Test
    public void aStepBeforeTheCounterOrAfterARebootNeverShowsNegativeSteps() {
        prefs().edit().putLong("StepCount", 12000).putString("StepTime", LocalDate.now().toString()).commit();
        MainActivity activity = startMain();
        // A detector event arrives before any counter value. It must neither change the stored
        // baseline nor show any steps.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{1}).build());
        idle();
        assertEquals("0", walk(activity).tvCurrentStep.getText().toString());
        assertEquals(12000L, prefs().getLong("StepCount", 0));

        count(300); // the counter restarted at boot, below the stored baseline
        assertEquals("0", walk(activity).tvCurrentStep.getText().toString());
        // A counter value below the baseline replaces it, so 300 − 300 = 0 is shown instead of
        // −11700, and later 450 − 300 = 150.
        assertEquals(300L, prefs().getLong("StepCount", 0));
        activity.lastStepUpdateTime -= 1000;
        count(450);
        assertEquals("150", walk(activity).tvCurrentStep.getText().toString());
    }

    @Test
    public void closingTheMainScreenUnregistersTheStepListener() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        assertTrue(sensors.hasListener(activity.mSensorListener));
        // Running the lifecycle through destroy must unregister the same listener object that the
        // activity holds.
        controller.pause().stop().destroy();
        assertTrue(!sensors.hasListener(activity.mSensorListener));
    }
}
