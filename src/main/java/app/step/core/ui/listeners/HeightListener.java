/*
 * Each click creates a new HeightDialog from the walk fragment's context and stores it in the
 * fragment's heightDialog field, replacing the previous reference.
 */
package app.step.core.ui.listeners;

import android.view.View;

import app.dialog.HeightDialog;

import com.norberex.kuai.ui.walk.WalkFragment;

public final class HeightListener implements View.OnClickListener {
    public final WalkFragment fragment;

    public HeightListener(WalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.heightDialog = new HeightDialog(fragment.requireContext());
    }
}
