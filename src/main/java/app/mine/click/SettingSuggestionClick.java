/*
 * Opens the suggestion screen from the settings screen when clicked, using the activity's context
 * field for the Intent.
 */
package app.mine.click;

import android.content.Intent;
import android.view.View;

import com.norberex.kuai.ui.mine.SettingActivity;
import com.norberex.kuai.ui.mine.SuggestionActivity;

public final class SettingSuggestionClick implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingSuggestionClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.context, SuggestionActivity.class));
    }
}
