package app.step.core.ui.listeners;

import android.view.View;

import app.dialog.TargetStepDialog;
import app.ui.listeners.walk.WalkStepListener;

import com.norberex.kuai.ui.walk.WalkFragment;

public final class TargetStepListener implements View.OnClickListener {
    public final WalkFragment fragment;

    public TargetStepListener(WalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The dialog's save hands the new target back to this fragment through the listener.
        fragment.targetStepDialog = new TargetStepDialog(fragment.requireContext());
        fragment.targetStepDialog.listener = new WalkStepListener(fragment);
    }
}
