package app.step.core.ui.listeners;

import android.view.View;

import com.norberex.kuai.ui.walk.WalkFragment;

public final class SignListener implements View.OnClickListener {
    public final WalkFragment fragment;

    public SignListener(WalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Signs today in with the steps counted so far: the day's record is stored and the
        // button shows whether the target is reached.
        fragment.updateProgress();
    }
}
