/*
 * Moves the guiding flow from the walk-sport screen to the data-analysis screen when the attached
 * view is clicked.
 */
package app.guiding.click;

import android.content.Intent;
import android.view.View;

import com.norberex.kuai.ui.guiding.GuidingDataAnalysisActivity;
import com.norberex.kuai.ui.guiding.GuidingWalkSportActivity;

public final class GuidingWalkSportClick implements View.OnClickListener {
    public final GuidingWalkSportActivity activity;

    public GuidingWalkSportClick(GuidingWalkSportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, GuidingDataAnalysisActivity.class));
        // Finishing the walk screen means back from the analysis screen leaves the flow instead of
        // returning to the walk.
        activity.finish();
    }
}
