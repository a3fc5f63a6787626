package app.mine.click;

import android.view.View;

import com.norberex.kuai.ui.mine.SuggestionActivity;

public final class SuggestionSelectClick implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionSelectClick(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Keeps at most one view selected; clicking the selected view clears it.
        View selected = activity.currentView;
        // A null currentView means nothing is chosen yet.
        if (selected == null) {
            view.setSelected(true);
            activity.currentView = view;
        } else if (selected == view) {
            view.setSelected(false);
            activity.currentView = null;
        } else {
            // The previous view is cleared first, so only the view tracked by currentView shows
            // as selected.
            selected.setSelected(false);
            view.setSelected(true);
            activity.currentView = view;
        }
    }
}
