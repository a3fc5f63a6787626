package com.norberex.kuai.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.norberex.kuai.databinding.FragmentWalkBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.function.BooleanSupplier;

/** Shared steps of the host app's tests. */
public final class HostTests {
    private HostTests() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("JUZHEN_Account_DATA", 0);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen as the splash's host route starts it. */
    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static FragmentWalkBinding walk(MainActivity activity) {
        return (FragmentWalkBinding) activity.walkFragment.binding;
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Turns a picker to a value as a user's scroll does, telling its change listener. */
    public static void pick(com.shawnlin.numberpicker.NumberPicker picker, int value) throws Exception {
        java.lang.reflect.Method set = picker.getClass().getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, value, true);
    }

    /** Date text of day i (1 = Monday) of this week, as the walk tab stores it. */
    public static String weekDate(int i) {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(i - 1).toString();
    }

    /** Idles the main looper until the condition holds (server answers come on OkHttp threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
