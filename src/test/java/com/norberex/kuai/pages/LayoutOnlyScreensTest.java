package com.norberex.kuai.pages;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
            if (!info.name.startsWith("com.norberex.kuai.ezeuqe4.")
                    && !info.name.startsWith("com.norberex.kuai.pages.")) {
                continue;
            }
            count++;
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            Activity activity = Robolectric.buildActivity(cls).setup().get();
            String screen = cls.getSimpleName().replace("Activity", "");
            int layout = activity.getResources()
                    .getIdentifier("activity_" + screen.toLowerCase(), "layout", app.getPackageName());
            if (screen.startsWith("Layout")) {
                // pages/LayoutNActivity shows layout id N
                assertEquals(info.name, Integer.parseInt(screen.substring(6)), layout);
            }
            // the id the screen set is the layout named for it: a FrameLayout naming the screen
            ViewGroup content = activity.findViewById(android.R.id.content);
            FrameLayout root = (FrameLayout) content.getChildAt(0);
            assertEquals(info.name, screen, ((TextView) root.getChildAt(0)).getText().toString());
            activity.finish();
        }
        assertEquals(103, count);
    }
}
