/*
 * Ends the guiding flow by returning to the main screen when the attached view is clicked.
 */
package app.guiding.click;

import android.content.Intent;
import android.view.View;

import com.norberex.kuai.ui.MainActivity;
import com.norberex.kuai.ui.guiding.GuidingSportStartActivity;

public final class GuidingSportStartClick implements View.OnClickListener {
    public final GuidingSportStartActivity activity;

    public GuidingSportStartClick(GuidingSportStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        // If the main screen is already in the task, every activity above it is closed, so the
        // guiding screens do not stay stacked underneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
