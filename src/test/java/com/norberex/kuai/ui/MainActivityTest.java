/*
 * Tests MainActivity's bottom tabs and back key through the HostTests helpers. A switch shows the
 * chosen fragment and hides the others, and each fragment is made only once. For a non-member,
 * lastTabSwitchTime moves only when a switch comes more than 500 ms after the last one; a member
 * leaves it at 0. Back on another tab goes to the walk tab first, and on the walk tab it needs two
 * presses to exit.
 */
package com.norberex.kuai.ui;

import static com.norberex.kuai.ui.HostTests.click;
import static com.norberex.kuai.ui.HostTests.idle;
import static com.norberex.kuai.ui.HostTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.norberex.kuai.MyApplication;
import com.norberex.kuai.bean.UserInfo;
import com.norberex.kuai.databinding.ActivityMainBinding;
import com.norberex.kuai.ui.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomTabsSwitchPagesMadeOnceWithInterstitialsForNonMembers() {
        MainActivity activity = startMain();
        ActivityMainBinding binding = activity.A;
        assertSame(activity.walkFragment, activity.currentFragment);
        assertTrue(activity.walkFragment.isVisible());
        // Starting up already set the time once for a non-member.
        assertTrue(activity.lastTabSwitchTime > 0);
        long firstAd = System.currentTimeMillis();
        // Setting the time to now puts the next switch inside the 500 ms window.
        activity.lastTabSwitchTime = firstAd;

        click(binding.tabWeather);
        assertSame(activity.weatherFragment, activity.currentFragment);
        assertTrue(activity.weatherFragment.isVisible());
        assertTrue(activity.walkFragment.isHidden());
        // a second switch within 500 ms loads no interstitial
        assertEquals(firstAd, activity.lastTabSwitchTime);

        // Moving the time 600 ms back puts the next switch outside the window, so the value must
        // move again to at least firstAd.
        activity.lastTabSwitchTime = firstAd - 600;
        click(binding.tabMine);
        assertTrue(activity.currentFragment instanceof MineFragment);
        assertTrue(activity.lastTabSwitchTime >= firstAd);

        // Keeping the reference checks that returning to walk reuses the same fragment rather than
        // making a new one.
        Object walk = activity.walkFragment;
        click(binding.tabWalk);
        assertSame(walk, activity.currentFragment);
        assertTrue(activity.mineFragment.isHidden());
        // Three fragments in total, walk, weather and mine, each added once and afterwards only
        // shown or hidden.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void membersGetNoTabInterstitial() {
        // A member, with status "1" and an end time one day ahead.
        UserInfo member = new com.google.gson.Gson().fromJson(
                "{\"memberStatus\":\"1\",\"memberEnd\":" + (System.currentTimeMillis() + 86_400_000L) + "}", UserInfo.class);
        MyApplication.userInfo = member;
        try {
            MainActivity activity = startMain();
            click(activity.A.tabMine);
            // The time stays at 0, unlike the non-member case where startup already set it.
            assertEquals(0L, activity.lastTabSwitchTime);
        } finally {
            // userInfo is static and shared by the tests, so it is reset even when an assert
            // fails.
            MyApplication.userInfo = null;
        }
    }

    @Test
    public void backGoesToWalkThenAsksForASecondPressToExit() {
        MainActivity activity = startMain();
        click(activity.A.tabMine);
        // The first back from another tab is consumed (returns true) and goes to walk without
        // finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertSame(activity.walkFragment, activity.currentFragment);
        assertFalse(activity.isFinishing());

        // On the walk tab the first back only shows the toast, and the press right after it
        // finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertNotNull(activity.mSensorManager);
    }
}
