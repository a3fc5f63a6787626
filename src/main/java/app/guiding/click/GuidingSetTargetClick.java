/*
 * Moves the guiding flow from the target-setting screen to the walk-sport screen when the attached
 * view is clicked.
 */
package app.guiding.click;

import android.content.Intent;
import android.view.View;

import com.norberex.kuai.ui.guiding.GuidingSetTargetActivity;
import com.norberex.kuai.ui.guiding.GuidingWalkSportActivity;

public final class GuidingSetTargetClick implements View.OnClickListener {
    public final GuidingSetTargetActivity activity;

    public GuidingSetTargetClick(GuidingSetTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, GuidingWalkSportActivity.class));
        // Finishing here keeps the set-target screen off the back stack once the walk screen is
        // open.
        activity.finish();
    }
}
