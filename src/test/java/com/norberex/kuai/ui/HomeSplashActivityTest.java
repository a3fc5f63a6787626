/*
 * Tests the splash started from the launcher intent. With agree stored, it opens MainActivity and
 * finishes without a dialog. Without it, a privacy dialog shows. Agreeing sets up wxApi and
 * deviceId and moves on to MainActivity. Cancelling finishes the splash with nothing started, no
 * agree key written and no connection made to the server.
 */
package com.norberex.kuai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hhjz.adlib.base.BaseAdApp;
import com.norberex.kuai.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeSplashActivityTest {

    /**
     * The two asserts check that the ad library's static application is the one built for this
     * test. A value left over from an earlier test would fail here.
     */
    private HomeSplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, BaseAdApp.app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent is passed, so the splash gets the same intent as a start from the
        // home screen.
        return Robolectric.buildActivity(HomeSplashActivity.class, launcher).setup().get();
    }

    @Test
    public void consentedStartOpensMainActivityAtOnce() {
        // commit writes at once, so the flag is in place before the activity reads it.
        HostTests.prefs().edit().putBoolean("agree", true).commit();
        HomeSplashActivity splash = launch();
        assertNotNull(splash.findViewById(com.veldalin.quan.R.id.splash_container));
        assertNull(ShadowDialog.getLatestDialog());
        // Idling first runs any work posted to the looper, so a start that was posted is seen as
        // well.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingSetsUpTheSdksThenTakesTheRoute() {
        HomeSplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is started while the dialog waits, and wxApi is still null, so the SDK setup has
        // not run before agreeing.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertNull(MyApplication.wxApi);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals("欢迎使用快走", ((TextView) privacy.findViewById(com.veldalin.quan.R.id.tv_titleTip)).getText().toString());
        privacy.findViewById(com.veldalin.quan.R.id.tv_agree).performClick();
        // Moving the clock forward 600 ms runs work posted with a delay after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(MyApplication.wxApi);
        assertNotNull(MyApplication.deviceId);
        assertTrue(!privacy.isShowing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After agreeing, the agree value in JUZHEN_Account_DATA is still not true.
        assertFalse(HostTests.prefs().getBoolean("agree", false));
    }

    @Test
    public void disagreeingClosesTheSplashWithNothingOpenedStoredOrRequested() throws Exception {
        // A loopback socket with a backlog of 1 stands in for the server. It is never accepted, so
        // any request would wait there as a pending connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("kuai.server", "http://127.0.0.1:" + server.getLocalPort());
            System.setProperty("kuai.ad.cdSdk", "1");
            HomeSplashActivity splash = launch();
            ShadowDialog.getLatestDialog().findViewById(com.veldalin.quan.R.id.tv_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // contains is used rather than getBoolean, so even a stored false value fails the
            // test.
            assertFalse(HostTests.prefs().contains("agree"));
            // accept timing out after 500 ms shows that no client connected, so no request was
            // sent.
            server.setSoTimeout(500);
            assertThrows(SocketTimeoutException.class, server::accept);
        } finally {
            System.clearProperty("kuai.server");
            System.clearProperty("kuai.ad.cdSdk");
        }
    }
}
