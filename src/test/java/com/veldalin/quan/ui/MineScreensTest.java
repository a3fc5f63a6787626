/*
 * Opens the mine tab through openMain and follows its entries into the activities and dialogs they
 * start, checking what they show against StandInServer's user and config. settingsPagesAndFeedback
 * walks the push switch, the two agreement web pages and the feedback form's checks.
 * settingsLogInAgainAndDeleteTheAccount expects clearing to bring a new token for the same user
 * id, while deleting the account brings a new user and removes the old one from the server. The
 * last test builds ContactUsActivity and LoadingAdDialog directly instead of reaching them from a
 * tab.
 */
package com.veldalin.quan.ui;

import static com.veldalin.quan.ui.SdkScreens.click;
import static com.veldalin.quan.ui.SdkScreens.dialogWith;
import static com.veldalin.quan.ui.SdkScreens.follow;
import static com.veldalin.quan.ui.SdkScreens.openMain;
import static com.veldalin.quan.ui.SdkScreens.text;
import static com.veldalin.quan.ui.SdkScreens.waitFor;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.dialog.LoadingAdDialog;
import com.veldalin.quan.ui.mine.AboutUsActivity;
import com.veldalin.quan.ui.mine.ContactUsActivity;
import com.veldalin.quan.ui.mine.SettingActivity;
import com.veldalin.quan.ui.mine.SuggestionActivity;
import com.veldalin.quan.utils.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Job 9: the mine tab, settings, about us, feedback, web pages and the dialogs nothing opens yet. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Set by openMine; openSettings and the tests follow newly started activities from it.
     */
    private ChargeMainActivity main;

    @Before
    public void setUp() throws Exception {
        SdkScreens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        SdkScreens.stopServer();
    }

    private View openMine() {
        main = openMain();
        click(main.getWindow().getDecorView(), R.id.tv_mine);
        return main.mineFragment.getView();
    }

    /**
     * follow asserts that the click started SettingActivity and builds that activity from the same
     * intent.
     */
    private SettingActivity openSettings() {
        click(openMine(), R.id.v_setting);
        return follow(main, SettingActivity.class);
    }

    @Test
    public void mineShowsBalanceAndNumberAndOpensItsScreens() {
        View mine = openMine();
        StandInServer.User user = StandInServer.user(ChargeSdk.getUserId());
        // v_problem shows the server user's uuid, and tv_mineMoney shows the gold price from the
        // SDK's cached user info.
        assertEquals(user.uuid, text(mine, R.id.v_problem));
        assertEquals(ChargeSdk.getUserInfo().getGoldPrice(), text(mine, R.id.tv_mineMoney));

        click(mine, R.id.tv_goWithdraw);
        assertNotNull("withdrawal dialog", dialogWith(R.id.withdrawal_btn_ll));

        click(mine, R.id.v_about);
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        View aboutPage = about.getWindow().getDecorView();
        assertEquals("2.2", text(aboutPage, R.id.tv_versionName));
        assertEquals(View.GONE, aboutPage.findViewById(R.id.rl_loginOut).getVisibility()); // a visitor
        click(aboutPage, R.id.backView);
        assertTrue(about.isFinishing());

        click(mine, R.id.v_setting);
        follow(main, SettingActivity.class);
    }

    @Test
    public void settingsPagesAndFeedback() {
        SettingActivity settings = openSettings();
        View page = settings.getWindow().getDecorView();

        // Push starts out on, and one click on v_recommend stores it as off.
        assertTrue(page.findViewById(R.id.v_recommend).isSelected());
        click(page, R.id.v_recommend);
        assertFalse(SharePreferenceUtils.getPushStatus(settings));

        click(page, R.id.v_agreement);
        WebViewActivity web = follow(settings, WebViewActivity.class);
        assertEquals("用户协议", text(web.getWindow().getDecorView(), R.id.tv_title));
        // The loaded URL must carry the agreement page's path and the appName query parameter.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().contains("/veldalin/yhxy.html?appName=快走"));
        click(web.getWindow().getDecorView(), R.id.rl_titleBack);
        assertTrue(web.isFinishing());
        click(page, R.id.v_policy);
        web = follow(settings, WebViewActivity.class);
        assertEquals("隐私政策", text(web.getWindow().getDecorView(), R.id.tv_title));

        click(page, R.id.v_suggest);
        SuggestionActivity suggestion = follow(settings, SuggestionActivity.class);
        View form = suggestion.getWindow().getDecorView();
        // The form is checked in order: empty content first, then a missing contact, and only a
        // complete form finishes the activity.
        click(form, R.id.tv_submit);
        assertEquals("请输入意见建议内容", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_optionError);
        click(form, R.id.tv_optionOther);
        // The options behave as a single choice: selecting "other" deselects "error".
        assertFalse(form.findViewById(R.id.tv_optionError).isSelected());
        assertTrue(form.findViewById(R.id.tv_optionOther).isSelected());
        ((EditText) form.findViewById(R.id.et_inputContent)).setText("步数不准");
        // The counter shows the characters typed out of 400; the four-character text gives 4/400.
        assertEquals("4/400", text(form, R.id.tv_wordsAmount));
        click(form, R.id.tv_submit);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_inputQQ)).setText("10000");
        click(form, R.id.tv_submit);
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void settingsLogInAgainAndDeleteTheAccount() {
        SettingActivity settings = openSettings();
        View page = settings.getWindow().getDecorView();
        // The token and user id are taken before clearing, to compare with what the server hands
        // out next.
        String token = SharePreferenceUtils.getToken(settings);
        String userId = ChargeSdk.getUserId();

        click(page, R.id.tv_clear);
        click(dialogWith(R.id.bt_sure), R.id.bt_sure);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The new token arrives by way of the main looper, so the test waits for it rather than
        // checking at once.
        waitFor("new token", () -> !token.equals(SharePreferenceUtils.getToken(settings)));
        assertEquals(userId, ChargeSdk.getUserId()); // same device, same account

        click(page, R.id.v_register);
        click(dialogWith(R.id.bt_sure), R.id.bt_sure);
        // Deletion is finished once the SDK holds a new user id that matches its cached user info.
        // The old user must then be gone from the server, and settings stays open.
        waitFor("new account", () -> !userId.equals(ChargeSdk.getUserId())
                && ChargeSdk.getUserId().equals(ChargeSdk.getUserInfo().getUserId()));
        assertNull(StandInServer.user(userId));
        assertFalse(settings.isFinishing());

        // failures show the server's message
        StandInServer.stop();
        // With the server stopped, the same clear action ends with the network-error toast.
        click(page, R.id.tv_clear);
        click(dialogWith(R.id.bt_sure), R.id.bt_sure);
        waitFor("error toast", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loadingAndContactScreensWorkWhenCalled() {
        // put returns the previous telNum, which finally restores so that later tests see the
        // shared config unchanged even if initSdk fails.
        Object telNum = StandInServer.config.put("telNum", "4001234567");
        try {
            SdkScreens.initSdk();
        } finally {
            StandInServer.config.put("telNum", telNum);
        }
        Activity host = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("联系方式：4001234567", text(host.getWindow().getDecorView(), R.id.tv_contactNo));

        // The constructor alone shows the dialog, and after 10 s of looper time it has closed
        // itself.
        LoadingAdDialog loading = new LoadingAdDialog(host);
        assertTrue(loading.mDia.isShowing());
        ShadowLooper.idleMainLooper(10000, MILLISECONDS);
        assertFalse(loading.mDia.isShowing());

        click(host.getWindow().getDecorView(), R.id.img_back);
        assertTrue(host.isFinishing());
    }
}
