/*
 * Walks the four guide screens in order, starting each one from the intent the previous screen
 * started. On each screen it clicks binding field "a", read by reflection because every screen has
 * its own binding type. Each click must finish the screen and start the next class in the list.
 * The last one is MainActivity, started with FLAG_ACTIVITY_CLEAR_TOP set.
 */
package com.norberex.kuai.ui.guiding;

import static com.norberex.kuai.ui.HostTests.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norberex.kuai.ui.MainActivity;
import com.svkj.basemvvm.base.MvvmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void fourStepsLeadToTheMainScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuidingSetTargetActivity.class);
        Class<?>[] next = {GuidingWalkSportActivity.class, GuidingDataAnalysisActivity.class,
                GuidingSportStartActivity.class, MainActivity.class};
        for (Class<?> expected : next) {
            // The class named in the last started intent is loaded by name. The cast is unchecked
            // because the screens differ in their type arguments.
            @SuppressWarnings("unchecked")
            MvvmActivity<?, ?> step = Robolectric.buildActivity(
                    (Class<MvvmActivity<?, ?>>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            click((android.view.View) step.A.getClass().getField("a").get(step.A));
            assertTrue(step.isFinishing());
            intent = shadowOf(step).getNextStartedActivity();
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        // Only the final intent, the one to MainActivity, is checked for the flag.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
