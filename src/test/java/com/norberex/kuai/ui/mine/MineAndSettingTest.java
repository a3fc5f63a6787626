package com.norberex.kuai.ui.mine;

import static com.norberex.kuai.ui.HostTests.click;
import static com.norberex.kuai.ui.HostTests.idle;
import static com.norberex.kuai.ui.HostTests.prefs;
import static com.norberex.kuai.ui.HostTests.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.norberex.kuai.databinding.ActivitySettingBinding;
import com.norberex.kuai.databinding.FragmentMineBinding;
import com.norberex.kuai.ui.MainActivity;
import com.norberex.kuai.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineAndSettingTest {

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsItsEntriesVersionAndTwoTabs() {
        MainActivity main = startMain();
        click(main.A.tabMine);
        FragmentMineBinding binding = DataBindingUtil.getBinding(main.mineFragment.getView());
        assertEquals("2.2", binding.b.getText().toString());
        assertTrue(binding.tabOne.isSelected());
        assertEquals(View.GONE, binding.panelTwo.getVisibility());

        click(binding.a);
        assertEquals(SettingActivity.class.getName(), next(main));
        click(binding.c);
        assertEquals(AboutUsActivity.class.getName(), next(main));
        click(binding.suggestion);
        assertEquals(SuggestionActivity.class.getName(), next(main));

        click(binding.tabTwo);
        assertTrue(binding.tabTwo.isSelected());
        assertFalse(binding.tabOne.isSelected());
        assertEquals(View.VISIBLE, binding.panelTwo.getVisibility());
        assertEquals(View.GONE, binding.panelOne.getVisibility());
        click(binding.tabOne);
        assertEquals(View.VISIBLE, binding.panelOne.getVisibility());
    }

    @Test
    public void settingsEntriesPushSwitchAndBack() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        ActivitySettingBinding binding = activity.A;
        assertTrue(binding.e.isSelected()); // push on by default
        click(binding.e);
        assertFalse(binding.e.isSelected());
        assertFalse(prefs().getBoolean("pushStatus", true));
        click(binding.e);
        assertTrue(prefs().getBoolean("pushStatus", false));

        click(binding.userAgreement);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(0, web.getIntExtra("type", -1));
        click(binding.a);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
        click(binding.c);
        assertEquals(SuggestionActivity.class.getName(), next(activity));
        click(binding.d);
        assertEquals(AboutUsActivity.class.getName(), next(activity));
        click(binding.back);
        assertTrue(activity.isFinishing());
    }
}
