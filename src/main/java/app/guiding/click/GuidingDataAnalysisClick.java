/*
 * Moves the guiding flow from the data-analysis screen to the sport-start screen when the attached
 * view is clicked.
 */
package app.guiding.click;

import android.content.Intent;
import android.view.View;

import com.norberex.kuai.ui.guiding.GuidingDataAnalysisActivity;
import com.norberex.kuai.ui.guiding.GuidingSportStartActivity;

public final class GuidingDataAnalysisClick implements View.OnClickListener {
    public final GuidingDataAnalysisActivity activity;

    public GuidingDataAnalysisClick(GuidingDataAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, GuidingSportStartActivity.class));
        // Finishing after the start call drops this screen from the back stack, so back from the
        // sport-start screen skips it.
        activity.finish();
    }
}
