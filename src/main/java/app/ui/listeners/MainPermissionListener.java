/*
 * Holds the MainActivity and permission list for a PermissionRequestDialog. It declares no methods
 * beyond the constructor.
 */
package app.ui.listeners;

import com.norberex.kuai.dialog.PermissionRequestDialog;
import com.norberex.kuai.ui.MainActivity;

import java.util.List;

public class MainPermissionListener implements PermissionRequestDialog.Listener {
    public final MainActivity activity;
    public final List permissions;

    public MainPermissionListener(MainActivity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }
}
