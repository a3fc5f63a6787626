/*
 * Makes a back button on the settings screen act like the system back key by calling
 * onBackPressed.
 */
package app.mine.click;

import android.view.View;

import com.norberex.kuai.ui.mine.SettingActivity;

public final class SettingBackClick implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
