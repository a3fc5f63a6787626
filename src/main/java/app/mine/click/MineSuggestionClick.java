/*
 * Opens the suggestion screen from the mine fragment when the attached view is clicked.
 */
package app.mine.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norberex.kuai.ui.mine.MineFragment;
import com.norberex.kuai.ui.mine.SuggestionActivity;

public final class MineSuggestionClick implements View.OnClickListener {
    public final MineFragment fragment;

    public MineSuggestionClick(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        // getContext is null while the fragment is not attached to an activity, so the click is
        // ignored then instead of building an Intent from null.
        if (context != null) {
            context.startActivity(new Intent(context, SuggestionActivity.class));
        }
    }
}
