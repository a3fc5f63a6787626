package com.norberex.kuai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hhjz.adlib.base.BaseAdApp;
import com.norberex.kuai.MyApplication;
import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.ui.ChargeMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeSplashActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("kuai.ad.cdSdk");
        System.clearProperty("kuai.server");
        server.StandInServer.stop();
    }

    private HomeSplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeSplashActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<HomeSplashActivity> controller = Robolectric.buildActivity(HomeSplashActivity.class, launcher).setup();
        return controller.get();
    }

    /** Waits, letting the main looper run, until the splash starts a screen (or 10 s pass). */
    private Intent nextScreen(HomeSplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void hostRouteOpensMainActivity() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(BaseAdApp.app == MyApplication.getInstance());
        HomeSplashActivity splash = launch();
        assertNotNull(splash.findViewById(com.veldalin.quan.R.id.splash_container));
        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sdkRouteLogsInAndOpensChargeMain() throws Exception {
        System.setProperty("kuai.ad.cdSdk", "1");
        System.setProperty("kuai.server", "http://127.0.0.1:" + server.StandInServer.start(0));
        HomeSplashActivity splash = launch();
        Intent next = nextScreen(splash);
        assertEquals(ChargeMainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(splash.oaid);
        assertTrue(ChargeSdk.getUserId() != null && !ChargeSdk.getUserId().isEmpty());
    }

    @Test
    public void sdkRouteWithoutServerStaysOnSplash() throws Exception {
        System.setProperty("kuai.ad.cdSdk", "1");
        System.setProperty("kuai.server", "http://127.0.0.1:9");
        HomeSplashActivity splash = launch();
        assertNull(nextScreen(splash));
        assertTrue(!splash.isFinishing());
    }
}
