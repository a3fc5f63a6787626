/*
 * Checks MainActivity's mine tab and SettingActivity: each entry starts the expected activity, the
 * two tabs switch between panels, the push switch is saved to prefs, and back finishes the screen.
 * next reads and removes the next intent the shadow activity recorded, so each click is matched,
 * in order, with the activity it started.
 */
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
import android.widget.TextView;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivitySettingBinding;
import com.norberex.kuai.ui.MainActivity;
import com.norberex.kuai.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineAndSettingTest {

    /**
     * Because getNextStartedActivity removes the intent, successive calls see successive starts. A
     * click that starts nothing makes it return null, and the test fails.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsItsEntriesVersionAndTwoTabs() {
        MainActivity main = startMain();
        click(main.A.tabMine);
        View page = main.mineFragment.getView();
        assertEquals("2.2", ((TextView) page.findViewById(R.id.b)).getText().toString());
        // At first the first tab is selected and the second panel is hidden.
        assertTrue(page.findViewById(R.id.tab_one).isSelected());
        assertEquals(View.GONE, page.findViewById(R.id.panel_two).getVisibility());

        click(page.findViewById(R.id.a));
        assertEquals(SettingActivity.class.getName(), next(main));
        click(page.findViewById(R.id.c));
        assertEquals(AboutUsActivity.class.getName(), next(main));
        click(page.findViewById(R.id.suggestion));
        assertEquals(SuggestionActivity.class.getName(), next(main));

        // Switching tabs toggles both the selection and the panel visibility. Clicking back to the
        // first tab shows the first panel again.
        click(page.findViewById(R.id.tab_two));
        assertTrue(page.findViewById(R.id.tab_two).isSelected());
        assertFalse(page.findViewById(R.id.tab_one).isSelected());
        assertEquals(View.VISIBLE, page.findViewById(R.id.panel_two).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.panel_one).getVisibility());
        click(page.findViewById(R.id.tab_one));
        assertEquals(View.VISIBLE, page.findViewById(R.id.panel_one).getVisibility());
    }

    @Test
    public void settingsEntriesPushSwitchAndBack() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        ActivitySettingBinding binding = activity.A;
        // Push is on when no pushStatus is stored, and each click flips both the selection and the
        // stored boolean.
        assertTrue(binding.e.isSelected()); // push on by default
        click(binding.e);
        assertFalse(binding.e.isSelected());
        // Each getBoolean default is the opposite of the expected value, so the assertion proves
        // that a value was written.
        assertFalse(prefs().getBoolean("pushStatus", true));
        click(binding.e);
        assertTrue(prefs().getBoolean("pushStatus", false));

        click(binding.userAgreement);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // These two entries open WebViewActivity with types 0 and 1, which
        // ContactSuggestionWebTest shows to be the agreement and privacy pages.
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
