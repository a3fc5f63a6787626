/*
 * Opens ChargeMainActivity through the host splash with SdkScreens.openMain and checks tab
 * switching, restore after saved state, interstitial throttling and the back key. Tabs are judged
 * by the activity's fragment fields and currentFragment, together with the selected state of each
 * tab's text and icon views. The interstitial test reads the private lastAdTime by reflection. The
 * exit test installs a SecurityManager so that the app's exit call throws instead of ending the
 * test JVM.
 */
package com.veldalin.quan.ui;

import static com.veldalin.quan.ui.SdkScreens.click;
import static com.veldalin.quan.ui.SdkScreens.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veldalin.quan.R;
import com.veldalin.quan.ui.home.HomeFragment;
import com.veldalin.quan.ui.mine.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

/** Job 1: the SDK main screen opened after ChargeSdk.initSdk, its tabs, ads and back key. */
@RunWith(RobolectricTestRunner.class)
public class ChargeMainActivityTest {

    @Before
    public void setUp() throws Exception {
        SdkScreens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        SdkScreens.stopServer();
    }

    @Test
    public void tabsSwitchAndShowTheSelectedOne() {
        ChargeMainActivity activity = openMain();
        View root = activity.getWindow().getDecorView();
        assertSame(activity.homeFragment, activity.currentFragment);
        assertTrue(root.findViewById(R.id.img_home).isSelected());

        // Each tab can be hit through its text (tv_) or icon (img_) view. The test mixes both and
        // expects the selection to move off every view of the old tab.
        click(root, R.id.tv_shake);
        assertShown(activity.shakeFragment);
        assertTrue(activity.homeFragment.isHidden());
        assertTrue(root.findViewById(R.id.tv_shake).isSelected());
        assertFalse(root.findViewById(R.id.tv_home).isSelected());

        click(root, R.id.img_mine);
        assertShown(activity.mineFragment);
        assertTrue(activity.shakeFragment.isHidden());
        assertTrue(root.findViewById(R.id.img_mine).isSelected());
        assertFalse(root.findViewById(R.id.img_shake).isSelected());

        // the hot icon on home opens the shake tab
        click(root, R.id.tv_home);
        // img_hot is looked up inside the home fragment's own view, not the activity's decor view.
        click(activity.homeFragment.getView(), R.id.img_hot);
        assertSame(activity.shakeFragment, activity.currentFragment);
        assertShown(activity.shakeFragment);
    }

    @Test
    public void aRecreatedScreenTakesBackItsTabsAndShowsHome() {
        openMain();
        ActivityController<ChargeMainActivity> controller = Robolectric.buildActivity(ChargeMainActivity.class).setup();
        click(controller.get().getWindow().getDecorView(), R.id.tv_mine);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // its first frames
        Bundle state = new Bundle(); // a rotation or a process restore
        controller.saveInstanceState(state).pause().stop().destroy();
        ChargeMainActivity activity = Robolectric.buildActivity(ChargeMainActivity.class).setup(state).get();
        SdkScreens.idle();
        // Counting the Home and Mine fragments catches duplicates. A restore that also created
        // fresh tab fragments would give more than two.
        int tabs = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment || fragment instanceof MineFragment) {
                tabs++;
            }
        }
        assertEquals(2, tabs);
        // Mine was the selected tab when the state was saved, yet the restored screen comes back
        // on home with mine hidden.
        assertSame(activity.homeFragment, activity.currentFragment);
        assertShown(activity.homeFragment);
        assertTrue(activity.mineFragment.isHidden());
    }

    @Test
    public void interstitialPlaysAtMostOncePer500ms() throws Exception {
        ChargeMainActivity activity = openMain();
        View root = activity.getWindow().getDecorView();
        // openMain has already played one interstitial, so lastAdTime is set before any tab click.
        long opened = lastAdTime(activity);
        assertTrue(opened > 0);

        root.findViewById(R.id.tv_mine).performClick();
        long first = lastAdTime(activity);
        // A second switch at once leaves lastAdTime unchanged, which means no new interstitial
        // played.
        root.findViewById(R.id.tv_shake).performClick();
        assertEquals(first, lastAdTime(activity));

        // The 500 ms window is crossed in real time: the thread sleeps instead of the looper clock
        // being advanced.
        Thread.sleep(600);
        root.findViewById(R.id.tv_home).performClick();
        assertTrue(lastAdTime(activity) > first);
    }

    @Test
    public void backGoesHomeFirstThenExitsOnASecondPressWithin2s() {
        ChargeMainActivity activity = openMain();
        click(activity.getWindow().getDecorView(), R.id.tv_mine);

        // From a non-home tab the first back press is consumed (onKeyDown returns true) and only
        // switches to home.
        assertTrue(pressBack(activity));
        assertSame(activity.homeFragment, activity.currentFragment);
        assertFalse(activity.isFinishing());

        // This press on home shows the exit warning and sets clickBackTime. The next step moves
        // that time back 2.5 s so it falls outside the 2 s window.
        pressBack(activity);
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // a press more than 2 s later only warns again
        activity.clickBackTime -= 2500;
        // Resets the toasts so the assertion below sees a newly shown warning, not the earlier
        // one.
        ShadowToast.reset();
        pressBack(activity);
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException carrying the
        // status, so the exit path can be observed and the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(activity);
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
    }

    private static void assertShown(Fragment fragment) {
        // View.isShown also requires every ancestor to be visible and attached, so a fragment that
        // is added but sits in a hidden container still fails.
        assertTrue(fragment.isAdded() && !fragment.isHidden() && fragment.getView().isShown());
    }

    private static boolean pressBack(ChargeMainActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static long lastAdTime(ChargeMainActivity activity) throws Exception {
        // The field is private and is found by name, so renaming lastAdTime breaks this lookup.
        Field field = ChargeMainActivity.class.getDeclaredField("lastAdTime");
        field.setAccessible(true);
        return field.getLong(activity);
    }
}
