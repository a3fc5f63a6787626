/*
 * Drives MainActivity's step-permission flow under Robolectric and answers each runtime request by
 * hand. openDialog checks that the tip on the walk tab is visible, clicks it and returns the
 * PermissionRequestDialog found by its fragment tag. grantNext reads the last request the shadow
 * activity recorded, grants it on the shadow application when asked to, then passes the result to
 * onRequestPermissionsResult and drains the main looper. The tests check that two grants empty
 * permissionStack and register the sensor listener, that a refusal ends the chain, and that the
 * dialog survives recreation.
 */
package com.norberex.kuai.ui;

import static com.norberex.kuai.ui.HostTests.click;
import static com.norberex.kuai.ui.HostTests.startMain;
import static com.norberex.kuai.ui.HostTests.walk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.norberex.kuai.dialog.PermissionRequestDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionChainTest {

    /**
     * Precondition: the activity started without the permissions, so the tip is shown. The dialog
     * is found by tag, so renaming the tag makes the assertNotNull fail.
     */
    private static PermissionRequestDialog openDialog(MainActivity activity) {
        assertEquals(View.VISIBLE, walk(activity).permissionTip.getVisibility());
        click(walk(activity).permissionTip);
        PermissionRequestDialog dialog = (PermissionRequestDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("PermissionRequestDialog");
        assertNotNull(dialog);
        assertEquals(View.VISIBLE, dialog.rootView.findViewById(2131231912).getVisibility());
        assertEquals(View.VISIBLE, dialog.rootView.findViewById(2131231911).getVisibility());
        return dialog;
    }

    /**
     * Returns the permission that was asked for, so callers can check the order. Only index 0 is
     * answered, so each request is expected to carry a single permission.
     */
    private static String grantNext(MainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String permission = request.requestedPermissions[0];
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant happens before the callback, so any permission check made inside the
            // callback sees the new state. A refusal leaves the permission ungranted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // Idling lets work posted by the callback run before the caller asserts, such as the next
        // request or the sensor registration.
        HostTests.idle();
        return permission;
    }

    @Test
    public void tipOpensTheDialogWhoseButtonAsksOneByOneThenRegistersTheSensors() {
        MainActivity activity = startMain();
        // At startup the missing permissions produce this toast, and no listener exists yet.
        assertEquals("需要开启计步权限~", ShadowToast.getTextOfLatestToast());
        assertNull(activity.mSensorListener);
        click(openDialog(activity).rootView.findViewById(2131232278));

        // Order matters: BODY_SENSORS is asked for first and ACTIVITY_RECOGNITION second. Only
        // after both are granted is the stack empty, the listener set and the tip hidden.
        assertEquals(Manifest.permission.BODY_SENSORS, grantNext(activity, PackageManager.PERMISSION_GRANTED));
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, grantNext(activity, PackageManager.PERMISSION_GRANTED));
        assertTrue(activity.permissionStack.isEmpty());
        assertNotNull(activity.mSensorListener);
        assertEquals(View.GONE, walk(activity).permissionTip.getVisibility());
    }

    @Test
    public void aRotationWithTheDialogOpenBringsItBackAndItsButtonClosesIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HostTests.idle();
        openDialog(controller.get());
        // recreate rebuilds the activity. The fragment manager restores the dialog under the same
        // tag, so it is looked up again on the new instance.
        MainActivity activity = controller.recreate().get();
        HostTests.idle();
        PermissionRequestDialog dialog = (PermissionRequestDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("PermissionRequestDialog");
        assertTrue(dialog.getDialog().isShowing());
        // On the restored dialog the button closes it, and the tag no longer resolves.
        click(dialog.rootView.findViewById(2131232278));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialog"));
    }

    @Test
    public void aRefusalStopsTheChainWithTheToast() {
        MainActivity activity = startMain();
        click(openDialog(activity).rootView.findViewById(2131232278));
        // Refusing the first permission leaves one entry on permissionStack, so no second request
        // follows, no listener is registered and the tip stays visible.
        assertEquals(Manifest.permission.BODY_SENSORS, grantNext(activity, PackageManager.PERMISSION_DENIED));
        assertEquals("获取权限失败,请允许权限后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.permissionStack.size());
        assertNull(activity.mSensorListener);
        assertEquals(View.VISIBLE, walk(activity).permissionTip.getVisibility());
    }
}
