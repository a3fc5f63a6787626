/*
 * Cancel handler for TargetStepDialog that closes it without saving or notifying the listener,
 * leaving the stored step goal unchanged.
 */
package app.dialog;

import android.view.View;

public final class TargetStepCancelListener implements View.OnClickListener {
    public final TargetStepDialog dialog;

    public TargetStepCancelListener(TargetStepDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View it) {
    dialog.dialog.dismiss();
}
}
