/*
 * Each click creates a new WeightDialog from the walk fragment's context and stores it in the
 * fragment's weightDialog field, replacing the previous reference.
 */
package app.step.core.ui.listeners;

import android.view.View;

import app.dialog.WeightDialog;

import com.norberex.kuai.ui.walk.WalkFragment;

public final class WeightListener implements View.OnClickListener {
    public final WalkFragment fragment;

    public WeightListener(WalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.weightDialog = new WeightDialog(fragment.requireContext());
    }
}
