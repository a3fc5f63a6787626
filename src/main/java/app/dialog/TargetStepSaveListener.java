/*
 * Save handler for TargetStepDialog: it commits the picked goal to the shared preferences file,
 * pushes it to the walk screen through the dialog's listener when one is set, and closes the
 * dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.ui.listeners.walk.WalkStepListener;
import com.norberex.kuai.ui.walk.WalkFragment;

public final class TargetStepSaveListener implements View.OnClickListener {
    public final TargetStepDialog dialog;

    public TargetStepSaveListener(TargetStepDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
    TargetStepDialog ts = dialog;
    SharedPreferences.Editor editor = ts.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
    editor.putInt("TargetStep", ts.targetStep);
    editor.commit();
    TargetStepDialog.OnTargetStepListener listener = ts.listener;
    if (listener != null) {
        int targetStep = ts.targetStep;
        // The listener must be a WalkStepListener. Its fragment takes the new goal and redraws its
        // progress before the dialog closes.
        WalkFragment fragment = ((WalkStepListener) listener).fragment;
        fragment.targetStep = targetStep;
        fragment.updateProgress();
    }
    ts.dialog.dismiss();
}
}
