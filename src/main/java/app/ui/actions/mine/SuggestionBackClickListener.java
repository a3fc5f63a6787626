/*
 * Back action for the suggestion screen: each click on the bound view runs the held activity's
 * back handling.
 */
package app.ui.actions.mine;

import android.view.View;

import com.veldalin.quan.ui.mine.SuggestionActivity;

public final class SuggestionBackClickListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    /**
     * A null activity is accepted here and fails only at the first click, when onBackPressed is
     * called on it.
     */
    public SuggestionBackClickListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
