/*
 * Drives WeChat login from start to finish. openLogin reaches LoginActivity from the shake tab's
 * withdrawal dialog, and wechatAnswers feeds a SendAuth response straight into WXEntryActivity.
 * waitFor then idles the main looper until the exchange with the server ends. Success is judged by
 * a changed stored token, RESULT_OK, the toast and the name that cashDialogName reads back; logout
 * through about us is checked the same way. A cancelled answer or a stopped server must leave the
 * login screen open and the user a visitor.
 */
package com.veldalin.quan.ui;

import static com.veldalin.quan.ui.SdkScreens.click;
import static com.veldalin.quan.ui.SdkScreens.dialogWith;
import static com.veldalin.quan.ui.SdkScreens.follow;
import static com.veldalin.quan.ui.SdkScreens.openMain;
import static com.veldalin.quan.ui.SdkScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norberex.kuai.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.ui.login.LoginActivity;
import com.veldalin.quan.ui.mine.AboutUsActivity;
import com.veldalin.quan.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Job 8: WeChat login from the shake tab's withdrawal dialog; WeChat's answer comes to WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        SdkScreens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        SdkScreens.stopServer();
    }

    /**
     * Set by openLogin and used later by cashDialogName and the logout steps, so each test must
     * call openLogin first.
     */
    private ChargeMainActivity main;

    /** The visitor taps the nickname of the shake money withdrawal dialog. */
    private LoginActivity openLogin() {
        main = openMain();
        click(main.getWindow().getDecorView(), R.id.tv_shake);
        click(main.shakeFragment.getView(), R.id.tv_withdrawMoney);
        // dialogWith returns the newest showing dialog that contains tv_nickname, here the
        // withdrawal dialog just opened.
        click(dialogWith(R.id.tv_nickname), R.id.tv_nickname);
        return follow(main, LoginActivity.class);
    }

    /** What the shake tab's cash dialog shows as the user's name when it opens. */
    private String cashDialogName() {
        click(main.getWindow().getDecorView(), R.id.tv_shake);
        click(main.shakeFragment.getView(), R.id.tv_withdrawMoney);
        return ((TextView) dialogWith(R.id.tv_nickname).findViewById(R.id.tv_nickname)).getText().toString();
    }

    private static void wechatAnswers(int errCode, String code) {
        // A fresh WXEntryActivity is built for each answer, and onResp must finish it for both
        // error codes the tests send, 0 and -2.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void theWechatCodeIsExchangedAndTheUserLoaded() {
        LoginActivity login = openLogin();
        View page = login.getWindow().getDecorView();
        assertTrue(ChargeSdk.getUserInfo().isVisitor());

        click(page, R.id.v_login);
        // Until img_check is selected, the login button answers only with the consent toast.
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(page, R.id.img_check);
        assertTrue(page.findViewById(R.id.img_check).isSelected());
        ShadowToast.reset();
        click(page, R.id.v_login); // the request goes to WeChat, which is not installed here
        assertEquals(0, ShadowToast.shownToastCount());

        // The token is read before the answer, so a successful exchange shows up as a changed
        // value.
        String token = SharePreferenceUtils.getToken(login);
        wechatAnswers(0, "wx-code");
        waitFor("logged in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(token.equals(SharePreferenceUtils.getToken(login)));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The withdrawal dialog opened again from main now shows the logged-in label instead of
        // the visitor one.
        assertEquals("已登录", cashDialogName());

        // signed in, about us offers to log out: the user is a visitor again
        click(main.getWindow().getDecorView(), R.id.tv_mine);
        click(main.mineFragment.getView(), R.id.v_about);
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        // The session token before logout; confirming the dialog must replace it.
        String session = SharePreferenceUtils.getToken(about);
        click(about.getWindow().getDecorView(), R.id.rl_loginOut);
        click(dialogWith(R.id.bt_sure), R.id.bt_sure);
        waitFor("logged out", about::isFinishing);
        assertFalse(session.equals(SharePreferenceUtils.getToken(about)));
        assertEquals("未登录", cashDialogName());
    }

    @Test
    public void aRefusedOrFailedLoginKeepsTheScreen() {
        LoginActivity login = openLogin();
        wechatAnswers(-2, null); // the user cancelled in WeChat: nothing is posted
        // Lets any posted work run before checking that the screen stayed open.
        SdkScreens.idle();
        assertFalse(login.isFinishing());

        // With the server gone the code exchange fails, so LoginActivity shows the request-failed
        // toast, stays open and keeps the user a visitor.
        StandInServer.stop();
        wechatAnswers(0, "wx-code");
        waitFor("error toast", () -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(ChargeSdk.getUserInfo().isVisitor());
    }
}
