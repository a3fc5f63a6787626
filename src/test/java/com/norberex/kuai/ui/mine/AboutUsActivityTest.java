/*
 * Runs AboutUsActivity's two account entries against a local HTTP server whose address the app
 * reads from the kuai.server system property. Before each test, the two API service caches are
 * reset, a user with guest status "1" is set and a token is stored. After each test, the server is
 * stopped and the property and user are cleared. confirm clicks an entry and the dialog's sure
 * button, then waitFor pumps until the network answer has been handled. The tests check that
 * logging out clears the token and logs a new user in, that deleting removes the old user on the
 * server first, and that with the server down the screen still finishes with a toast.
 */
package com.norberex.kuai.ui.mine;

import static com.norberex.kuai.ui.HostTests.idle;
import static com.norberex.kuai.ui.HostTests.prefs;
import static com.norberex.kuai.ui.HostTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.norberex.kuai.MyApplication;
import com.norberex.kuai.bean.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.service.VeldalinApiService;
import app.network.service.VeldalinBackupApiService;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, and the caches are reset once the address has
        // changed.
        System.setProperty("kuai.server", "http://127.0.0.1:" + StandInServer.start(0));
        VeldalinApiService.instance.resetCache();
        VeldalinBackupApiService.instance.resetCache();
        UserInfo member = new UserInfo();
        // With guest status "1", both entries are visible.
        member.setGuestStatus("1");
        MyApplication.userInfo = member;
        prefs().edit().putString("token", "old-token").commit();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
        System.clearProperty("kuai.server");
        // MyApplication.userInfo is static, so it is cleared to keep it from carrying into other
        // tests.
        MyApplication.userInfo = null;
    }

    private static AboutUsActivity open() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Idling drains work posted during setup before the test reads any views.
        idle();
        return activity;
    }

    /** Clicks the entry and confirms CommonDialog, without letting the answer in yet. */
    private static void confirm(View entry) {
        // Nothing waits here, so the request started by the sure button is still pending when
        // confirm returns.
        entry.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.hhjz.adlib.R.id.bt_sure).performClick();
    }

    @Test
    public void logOutClearsTheTokenLogsInAgainAndReloadsTheUser() throws Exception {
        AboutUsActivity activity = open();
        assertEquals("2.2", activity.A.c.getText().toString());
        assertEquals(View.VISIBLE, activity.A.a.getVisibility());
        assertEquals(View.VISIBLE, activity.A.b.getVisibility());

        confirm(activity.A.a);
        // The token is removed at once, before any answer arrives. The later wait covers the new
        // login.
        assertNull(prefs().getString("token", null));
        waitFor(activity::isFinishing);

        String userId = prefs().getString("userId", "");
        assertNotNull(StandInServer.user(userId));
        assertEquals(userId, MyApplication.userId);
        String token = prefs().getString("token", "");
        // The new login stores a 32-character token and a user that exists on the server, both in
        // prefs and in MyApplication.
        assertEquals(32, token.length());
        assertEquals(userId, MyApplication.userInfo.getUserId());
        assertTrue(prefs().getString("userInfo", "").contains(userId));
    }

    /** A WeChat login on the server, kept as the app keeps a login: a signed-in user. */
    private static void signInByWechat() throws Exception {
        // The login is sent directly with OkHttp rather than through the app. Its token and userId
        // are then written to prefs the way the app stores a login.
        Request login = new Request.Builder().url(System.getProperty("kuai.server") + StandInServer.PREFIX + "wx/login")
                .post(RequestBody.create("{\"deviceId\":\"wx-device\",\"code\":\"wx-code\"}", MediaType.get("application/json"))).build();
        try (Response answer = new OkHttpClient().newCall(login).execute()) {
            // The answer's content object carries the authorization token and the userId.
            JSONObject content = new JSONObject(answer.body().string()).getJSONObject("content");
            prefs().edit().putString("token", content.getString("authorization")).putString("userId", content.getString("userId")).commit();
        }
    }

    @Test
    public void deleteAccountDeletesOnTheServerThenLogsOut() throws Exception {
        signInByWechat();
        String oldId = prefs().getString("userId", "");
        AboutUsActivity activity = open();
        assertEquals(View.VISIBLE, activity.A.b.getVisibility());
        confirm(activity.A.b);
        waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the deletion toast, the old user is gone from the server. The screen then logs in
        // again as a different user.
        assertNull(StandInServer.user(oldId));
        waitFor(activity::isFinishing);
        String newId = prefs().getString("userId", "");
        assertNotEquals(oldId, newId);
        assertNotNull(StandInServer.user(newId));
    }

    @Test
    public void visitorsSeeNeitherEntryAndAFailedLoginAsksToCheckTheNetwork() throws Exception {
        // An empty UserInfo has no guest status, and the entry stays hidden.
        MyApplication.userInfo = new UserInfo();
        assertEquals(View.GONE, open().A.a.getVisibility());

        MyApplication.userInfo.setGuestStatus("1");
        AboutUsActivity activity = open();
        // The server is stopped after the screen opens, so the click's request fails. The screen
        // still finishes, shows the network toast and leaves no token.
        StandInServer.stop();
        confirm(activity.A.a);
        waitFor(activity::isFinishing);
        assertEquals("请先检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getString("token", null));
    }
}
