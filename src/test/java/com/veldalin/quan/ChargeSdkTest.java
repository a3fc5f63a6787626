/*
 * Tests ChargeSdk.initSdk on the route the host splash takes when the property kuai.ad.cdSdk is
 * "1". With the server reachable, the splash goes to ChargeMainActivity once config, login and
 * user info are stored. With the server unreachable, it goes to the host MainActivity. setUp also
 * sets the OAID property and the agree flag in prefs. tearDown stops the server, restores the
 * server's shared config map from the copy taken when the test object was built, and clears the
 * properties. waitFor and initSdk are package helpers that other tests can use to log the SDK in
 * before their own calls.
 */
package com.veldalin.quan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norberex.kuai.ui.HomeSplashActivity;
import com.norberex.kuai.ui.HostTests;
import com.norberex.kuai.ui.MainActivity;
import com.veldalin.quan.interceptors.ChargeSdkInitListener;
import com.veldalin.quan.net.ServerApiTest;
import com.veldalin.quan.ui.ChargeMainActivity;
import com.veldalin.quan.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** ChargeSdk.initSdk as the host splash's SDK route runs it. */
@RunWith(RobolectricTestRunner.class)
public class ChargeSdkTest {

    /**
     * Polls for up to 10 seconds, idling the main looper between checks so callbacks posted from
     * network threads can run. It returns without failing on timeout, so callers assert the
     * condition themselves.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Runs initSdk directly (for tests of calls that need a logged-in SDK) and waits for success. */
    public static void initSdk() {
        // A one-element array lets the anonymous listener set the flag, since captured locals must
        // be effectively final.
        boolean[] done = new boolean[1];
        ChargeSdk.getInstance().initSdk(RuntimeEnvironment.getApplication(), false,
                new ChargeSdk.SDKBuilder().setOaid("oaid-test"), new ChargeSdkInitListener() {
                    @Override
                    public void success() {
                        done[0] = true;
                    }

                    @Override
                    public void error(String event) {
                    }
                });
        waitFor(() -> done[0]);
        assertTrue(done[0]);
    }

    @Before
    public void setUp() {
        System.setProperty("kuai.ad.cdSdk", "1");
        System.setProperty("kuai.oaid", "oaid-splash");
        HostTests.prefs().edit().putBoolean("agree", true).commit();
    }

    /**
     * The copy is made when each test instance is created, before the test changes config, so
     * tearDown can put the original entries back.
     */
    private final Map<String, Object> config = new LinkedHashMap<>(StandInServer.config);

    @After
    public void tearDown() {
        StandInServer.stop();
        StandInServer.config.clear();
        StandInServer.config.putAll(config);
        System.clearProperty("kuai.server");
        System.clearProperty("kuai.ad.cdSdk");
        System.clearProperty("kuai.oaid");
    }

    @Test
    public void splashStartsTheSdkWithConfigLoginAndUserInfo() throws Exception {
        // pointAt aims the SDK's API at the server's port. telNum is added so the stored system
        // config can be checked for it.
        ServerApiTest.pointAt(StandInServer.start(0));
        StandInServer.config.put("telNum", "4005556666");

        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChargeMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        String userId = ChargeSdk.getUserId();
        // The user that the login created on the server carries the OAID from the property, and
        // the SDK builder keeps the same value.
        assertEquals("oaid-splash", StandInServer.user(userId).deviceId);
        assertFalse(SharePreferenceUtils.getToken(app).isEmpty());
        assertEquals(userId, ChargeSdk.getUserInfo().getUserId());
        assertEquals(userId, SharePreferenceUtils.getUserInfo(app).getUserId());
        assertEquals("4005556666", SharePreferenceUtils.getSystemConfigInfo(app).getTelNum());
        assertEquals("oaid-splash", ChargeSdk.getInstance().getSdkBuilder().getOaid());
    }

    @Test
    public void splashGoesToTheHostMainScreenWhenTheServerIsUnreachable() throws Exception {
        // Starting and then stopping the server yields a port with nothing listening, so every
        // connection fails.
        int port = StandInServer.start(0);
        StandInServer.stop();
        ServerApiTest.pointAt(port);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.out is swapped for a buffer because the failure is seen only through the message
        // the host prints in error(). The finally block restores it even when an assertion fails.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
            waitFor(() -> log.toString().contains("ChargeSDK初始化失败")); // what the host does with error()

            assertTrue(log.toString().contains("ChargeSDK初始化失败"));
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // A failed init leaves no token stored.
            assertTrue(SharePreferenceUtils.getToken(RuntimeEnvironment.getApplication()).isEmpty());
        } finally {
            System.setOut(out);
        }
    }
}
