package com.veldalin.quan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.veldalin.quan.interceptors.ChargeSdkInitListener;
import com.veldalin.quan.net.ServerApiTest;
import com.veldalin.quan.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChargeSdkTest {

    static class Outcome implements ChargeSdkInitListener {
        volatile boolean success;
        volatile String error;

        @Override
        public void success() {
            success = true;
        }

        @Override
        public void error(String event) {
            error = event;
        }
    }

    /** Runs initSdk as the host splash does and waits for its outcome. */
    public static Outcome initSdk() {
        Outcome outcome = new Outcome();
        ChargeSdk.getInstance().initSdk(RuntimeEnvironment.getApplication(), false,
                new ChargeSdk.SDKBuilder().setPackageName("com.norberex.kuai").setVersionName("2.2").setOaid("oaid-test"), outcome);
        long end = System.currentTimeMillis() + 10000;
        while (!outcome.success && outcome.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return outcome;
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        System.clearProperty("kuai.server");
    }

    @Test
    public void initSdkStoresConfigLogsInAndLoadsTheUser() throws Exception {
        ServerApiTest.pointAt(StandInServer.start(0));
        StandInServer.config.put("telNum", "4005556666");

        Outcome outcome = initSdk();

        assertTrue(outcome.success);
        Application app = RuntimeEnvironment.getApplication();
        String userId = ChargeSdk.getUserId();
        StandInServer.User user = StandInServer.user(userId);
        assertEquals("oaid-test", user.deviceId);
        assertFalse(SharePreferenceUtils.getToken(app).isEmpty());
        assertEquals(userId, ChargeSdk.getUserInfo().getUserId());
        assertEquals(userId, SharePreferenceUtils.getUserInfo(app).getUserId());
        assertEquals("4005556666", SharePreferenceUtils.getSystemConfigInfo(app).getTelNum());
        assertEquals("oaid-test", ChargeSdk.getInstance().getSdkBuilder().getOaid());
    }

    @Test
    public void initSdkReportsAnUnreachableServer() throws Exception {
        int port = StandInServer.start(0);
        StandInServer.stop();
        ServerApiTest.pointAt(port);

        Outcome outcome = initSdk();

        assertFalse(outcome.success);
        assertEquals("网络错误", outcome.error);
        assertTrue(SharePreferenceUtils.getToken(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
