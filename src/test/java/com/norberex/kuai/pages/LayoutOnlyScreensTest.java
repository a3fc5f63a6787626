/*
 * Reads every activity the manifest declares and keeps those in the ezeuqe4 and pages packages. It
 * starts each one and checks that its content came from the layout named activity_ plus the name
 * in lower case. A screen named LayoutN must also use layout id N. Exactly 103 such screens must
 * be found.
 */
package com.norberex.kuai.pages;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 103 layout-only screens (ezeuqe4/, pages/): each declared one starts and shows its own layout. */
@RunWith(RobolectricTestRunner.class)
public class LayoutOnlyScreensTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenStartsWithTheLayoutOfItsId() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int count = 0;
        for (ActivityInfo info : declared) {
            // A prefix match on the class name, so classes in packages below these two match as
            // well.
            if (!info.name.startsWith("com.norberex.kuai.ezeuqe4.")
                    && !info.name.startsWith("com.norberex.kuai.pages.")) {
                continue;
            }
            count++;
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            Activity activity = Robolectric.buildActivity(cls).setup().get();
            // replace removes every "Activity" in the name. Example: Layout12Activity gives
            // Layout12, expects the layout activity_layout12, and substring(6) gives 12.
            String screen = cls.getSimpleName().replace("Activity", "");
            // the id the screen set is the layout named for it
            ViewGroup content = activity.findViewById(android.R.id.content);
            // getSourceLayoutResId gives the layout a view was inflated from. The first child of
            // the content frame is the root that setContentView added.
            int layout = content.getChildAt(0).getSourceLayoutResId();
            assertEquals(info.name, "activity_" + screen.toLowerCase(), activity.getResources().getResourceEntryName(layout));
            if (screen.startsWith("Layout")) {
                // pages/LayoutNActivity shows layout id N
                assertEquals(info.name, Integer.parseInt(screen.substring(6)), layout);
            }
            // Each screen is finished before the next one starts, so they do not pile up within
            // the one test.
            activity.finish();
        }
        // The exact count makes the test fail if screens disappear from the manifest, which the
        // loop alone would not notice.
        assertEquals(103, count);
    }
}
