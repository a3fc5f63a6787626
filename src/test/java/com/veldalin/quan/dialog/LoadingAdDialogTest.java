/*
 * Checks that a LoadingAdDialog shown a second time still closes by itself: it is showing nine
 * seconds after show() and gone two seconds later.
 */
package com.veldalin.quan.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoadingAdDialogTest {

    @Test
    public void aDialogShownAgainClosesItselfAfterItsTenSeconds() {
        LoadingAdDialog dialog = new LoadingAdDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // The constructor already shows the dialog. Dismissing and idling first makes the later
        // show() a second showing with its own timer.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        dialog.show();
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertTrue(dialog.mDia.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.mDia.isShowing());
    }
}
