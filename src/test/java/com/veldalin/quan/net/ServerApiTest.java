/*
 * Runs ServerApi calls against the StandInServer started in setUp and checks how each answer
 * reaches the OnResponseListener: success data, the server's error code and message, a missing
 * path, and no server at all. call hands a Result to the request, then drives the main looper
 * until a callback sets done or ten seconds pass. pointAt sets the kuai.server property and clears
 * Net and LoginNet before any call goes to that port. tearDown restores the server's config map
 * and clears the property, so no test leaks settings into the next.
 */
package com.veldalin.quan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.ChargeSdkTest;
import com.veldalin.quan.bean.MyAppServerConfigInfo;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.net.interceptors.OnResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import server.StandInServer;

/** ServerApi's envelope rules, on real calls. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    /** What one call reported: the success value, or the error's code and message. */
    static class Result implements OnResponseListener<Object> {
        /**
         * Volatile so that call's polling loop sees a write made on another thread.
         */
        volatile boolean done;
        Object data;
        String code, message;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(String code, String message, String content) {
            this.code = code;
            this.message = message;
            done = true;
        }
    }

    public static Result call(Consumer<OnResponseListener> request) {
        Result result = new Result();
        request.accept(result);
        long end = System.currentTimeMillis() + 10000;
        // Idling the main looper runs callbacks posted there. The ten-second cap turns a lost
        // answer into the "no answer" failure rather than a hang.
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer", result.done);
        return result;
    }

    public static void pointAt(int port) {
        System.setProperty("kuai.server", "http://127.0.0.1:" + port);
        Net.get().clear();
        LoginNet.get().clear();
    }

    /**
     * JUnit builds a new instance for each test, so this copy is taken before any test edits
     * StandInServer.config. tearDown puts these entries back.
     */
    private final Map<String, Object> config = new LinkedHashMap<>(StandInServer.config);

    @Before
    public void setUp() throws Exception {
        pointAt(StandInServer.start(0));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        StandInServer.config.clear();
        StandInServer.config.putAll(config);
        System.clearProperty("kuai.server");
    }

    @Test
    public void envelope() {
        StandInServer.config.put("telNum", "4001234567");
        Result ok = call(ServerApi::getSystemConfig);
        assertNull(ok.code);
        assertEquals("4001234567", ((MyAppServerConfigInfo) ok.data).getTelNum());

        Result refused = call(ServerApi::getSignList); // no token: code 401 with its message
        assertEquals("401", refused.code);
        assertEquals("请先登录", refused.message);

        Result notFound = call(ServerApi::getTodayGoldReward); // the server has no such path
        // A missing path is not an envelope the server wrote. ServerApi reports its own
        // API_RESULT_ERROR code with the HTTP reason phrase as the message.
        assertEquals(ServerApi.API_RESULT_ERROR + "", notFound.code);
        assertEquals("Not Found", notFound.message);

        // With the server stopped the connection fails, which ServerApi reports as API_NET_ERROR
        // with its network-error message.
        StandInServer.stop();
        Result noServer = call(ServerApi::getSystemConfig);
        assertEquals(ServerApi.API_NET_ERROR + "", noServer.code);
        assertEquals("网络错误", noServer.message);
    }

    @Test
    public void rewardAndUserInfoAreReadFromTheirAnswers() {
        ChargeSdkTest.initSdk();
        UserInfo before = ChargeSdk.getUserInfo();

        // watchAdGetReward with argument "4" answers 0.1 gold. The getUserInfo that follows shows
        // it as the gold price, with the middle ad count one lower than before.
        RewardResultBean reward = (RewardResultBean) call(l -> ServerApi.watchAdGetReward("4", l)).data;
        assertEquals(0.1, reward.getGold(), 0.001);
        UserInfo after = (UserInfo) call(l -> ServerApi.getUserInfo(ChargeSdk.getUserId(), l)).data;
        assertEquals("0.1", after.getGoldPrice());
        assertEquals(before.getMiddleAdCount() - 1, after.getMiddleAdCount());
    }
}
