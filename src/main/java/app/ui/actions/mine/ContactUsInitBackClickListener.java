/*
 * A second back action for the contact-us screen: like ContactUsBackClickListener, a click runs
 * the activity's back handling.
 */
package app.ui.actions.mine;

import android.view.View;

import com.veldalin.quan.ui.mine.ContactUsActivity;

public final class ContactUsInitBackClickListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactUsInitBackClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not read, so the listener acts the same whichever view it is set on.
        activity.onBackPressed();
    }
}
