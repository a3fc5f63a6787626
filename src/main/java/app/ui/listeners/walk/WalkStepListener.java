package app.ui.listeners.walk;

import app.dialog.TargetStepDialog;

import com.norberex.kuai.ui.walk.WalkFragment;

/**
 * Ties a target dialog to the walk tab that opened it, so a saved target shows there at once.
 */
public class WalkStepListener implements TargetStepDialog.OnTargetStepListener {
    public final WalkFragment fragment;

    public WalkStepListener(WalkFragment fragment) {
        this.fragment = fragment;
    }
}
