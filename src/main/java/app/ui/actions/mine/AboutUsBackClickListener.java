/*
 * Gives the about-us screen's back button its action: each click runs the held activity's own back
 * handling.
 */
package app.ui.actions.mine;

import android.view.View;

import com.veldalin.quan.ui.mine.AboutUsActivity;

public final class AboutUsBackClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsBackClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing runs before or after this call, so the activity's back handling alone decides
        // what the click does.
        activity.onBackPressed();
    }
}
