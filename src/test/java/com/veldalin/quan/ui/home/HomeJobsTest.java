package com.veldalin.quan.ui.home;

import static com.veldalin.quan.ui.home.HomeRig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.veldalin.quan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Issue 5 jobs 2-6 and 10: Home as the user reaches it, against the stand-in server and ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void tearDown() {
        stop();
    }

    /** Job 2: real-name check, then new-user reward, double-up, video task, withdrawal, sign-in. */
    @Test
    public void firstEntryRunsTheNameCheckThenTheNewUserChain() throws Exception {
        StandInServer.config.put("nameAuth", 1);
        startSdk(true);
        android.view.View home = openHome().findViewById(R.id.tv_goldAmount).getRootView();

        Dialog name = shown(R.id.et_name);
        tap(name, R.id.tv_confirm);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_name)).setText("张三");
        ((EditText) name.findViewById(R.id.et_number)).setText("11010119900307123X");
        tap(name, R.id.tv_confirm);
        Dialog over = await(R.id.tv_confirm);
        assertNull(shown(R.id.tv_countdown));
        tap(over, R.id.tv_confirm);
        assertTrue(user().idChecked);

        Dialog newUser = shown(R.id.tv_countdown);
        tap(newUser, R.id.img_open);
        Dialog more = await(R.id.tv_rewardMoney);
        assertEquals("恭喜获得\n+0.3元", text(await(R.id.tv_money), R.id.tv_money));
        advance(1600);
        assertFalse(newUser.isShowing());
        assertNull("the video task waits for the double-up dialog", shown(R.id.btn_rl));

        tap(more, R.id.img_close);
        tap(await(R.id.btn_rl), R.id.close_img);
        tap(await(R.id.withdrawal_btn_ll), R.id.close_img);
        Dialog sign = await(R.id.rl_day1);
        tap(sign, R.id.img_close);
        assertFalse(sign.isShowing());
        assertEquals("0.3", text(home, R.id.tv_goldAmount));
    }
}
