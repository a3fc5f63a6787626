/*
 * A click on the walk tab shows a PermissionRequestDialog for its sensor permissions, wired to
 * MainActivity through a MainPermissionListener.
 */
package app.step.core.ui.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.ui.listeners.MainPermissionListener;

import com.norberex.kuai.dialog.PermissionRequestDialog;
import com.norberex.kuai.ui.MainActivity;
import com.norberex.kuai.ui.walk.WalkFragment;

import java.util.ArrayList;
import java.util.List;

public final class PermissionListener implements View.OnClickListener {
    public final WalkFragment fragment;

    public PermissionListener(WalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The permissions the walk tab checks: BODY_SENSORS, and ACTIVITY_RECOGNITION from
        // Android 10. The dialog's button hands them to MainActivity's request chain.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.BODY_SENSORS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACTIVITY_RECOGNITION);
        }
        // The cast ties this listener to fragments hosted by MainActivity; any other host throws
        // ClassCastException.
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // Dialog and listener receive the same list object, so both work from one set of
        // permissions; the string is the fragment manager tag.
        new PermissionRequestDialog(permissions, new MainPermissionListener(activity, permissions))
                .show(activity.getSupportFragmentManager(), "PermissionRequestDialog");
    }
}
