/*
 * Makes a back button on the contact-us screen act like the system back key by calling
 * onBackPressed.
 */
package app.mine.click;

import android.view.View;

import com.norberex.kuai.ui.mine.ContactUsActivity;

public final class ContactUsBackClick implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactUsBackClick(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
