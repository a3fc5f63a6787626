/*
 * Click handler for the permission request dialog: it closes the dialog and, when a listener is
 * set, loads that listener's permission list onto the activity's stack and starts the request
 * sequence. The listener must be a MainPermissionListener, because it is cast to that type.
 */
package app.dialog;

import android.view.View;

import app.ui.listeners.MainPermissionListener;
import com.norberex.kuai.dialog.PermissionRequestDialog;
import com.norberex.kuai.ui.MainActivity;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final PermissionRequestDialog dialog;

    public PermissionDialogClickListener(PermissionRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
    dialog.dismiss();
    final PermissionRequestDialog.Listener listener = dialog.listener;
    if (listener != null) {
        MainPermissionListener mainListener = (MainPermissionListener) listener;
        // pushed from last to first so the first entry ends up on top
        int size = mainListener.permissions.size();
        // For permissions [A, B, C], C is pushed first and A last, so A is popped first.
        while (--size >= 0) {
            mainListener.activity.permissionStack.push((String) mainListener.permissions.get(size));
        }
        MainActivity activity = mainListener.activity;
        // This runs only after the whole list is pushed, so the first request sees every pending
        // permission.
        activity.requestNextPermission();
    }
}
}
