package com.veldalin.quan.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norberex.kuai.ui.HomeSplashActivity;
import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.interceptors.ChargeSdkInitListener;
import com.veldalin.quan.net.LoginNet;
import com.veldalin.quan.net.Net;
import com.veldalin.quan.ui.mine.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** The reward SDK's screens as the app reaches them, against the stand-in server. */
public final class SdkScreens {
    private SdkScreens() {
    }

    /**
     * Runs the stand-in server. The screens animate endlessly, so frames run only when the clock
     * moves (see idle()).
     */
    public static void startServer() throws Exception {
        framesPaused = ShadowChoreographer.isPaused();
        frameDelay = ShadowChoreographer.getFrameDelay();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        System.setProperty("kuai.server", "http://127.0.0.1:" + StandInServer.start(0));
        Net.get().clear();
        LoginNet.get().clear();
    }

    private static boolean framesPaused;
    private static Duration frameDelay;

    /** Also clears what outlives a test here: on a device the next start is a new process. */
    public static void stopServer() throws InterruptedException {
        StandInServer.stop();
        // replies still on their way land here, not in the next test's screens
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
        System.clearProperty("kuai.server");
        MineFragment.alreadyUpdateUserInfo = false;
        ShadowChoreographer.setPaused(framesPaused);
        ShadowChoreographer.setFrameDelay(frameDelay);
    }

    /** Runs what is due on the main looper, after one frame (a frame lifts the layout barrier). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /** Idles the main looper until the condition holds (network replies arrive there). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
        assertTrue("waited for " + what, condition.getAsBoolean());
    }

    /** ChargeSdk.initSdk as the host splash calls it. */
    public static void initSdk() {
        Application app = RuntimeEnvironment.getApplication();
        boolean[] done = new boolean[1];
        ChargeSdk.getInstance().initSdk(app, false, new ChargeSdk.SDKBuilder()
                .setPackageName(app.getPackageName()).setVersionName("2.2").setVersionCode("10")
                .setWxAppId("YOUR_WX_APP_ID").setOaid(null).setShakeLogin(false).setFlavor("huawei"),
                new ChargeSdkInitListener() {
                    @Override
                    public void success() {
                        done[0] = true;
                    }

                    @Override
                    public void error(String error) {
                        throw new AssertionError(error);
                    }
                });
        waitFor("initSdk", () -> done[0]);
    }

    /**
     * A new user's first start on the SDK route: the user agrees to the privacy terms, the splash
     * runs initSdk, then opens ChargeMainActivity.
     */
    public static ChargeMainActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("kuai.ad.cdSdk", "1");
        try {
            HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
            ShadowDialog.getLatestDialog().findViewById(com.veldalin.quan.R.id.tv_agree).performClick();
            long end = System.currentTimeMillis() + 10000;
            while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.yield();
            }
            assertTrue("splash finished", splash.isFinishing());
            ChargeMainActivity activity = follow(splash, ChargeMainActivity.class);
            idle();
            return activity;
        } finally {
            System.clearProperty("kuai.ad.cdSdk");
        }
    }

    /** Starts the activity the given one started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + type.getSimpleName() + ": " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("view shown: " + root.getResources().getResourceEntryName(id), view != null && view.isShown());
        view.performClick();
        idle();
    }

    /** The content of the newest showing dialog that has a view with this id. */
    public static View dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
