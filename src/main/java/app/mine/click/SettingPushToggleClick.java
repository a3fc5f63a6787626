/*
 * Toggles the push setting from the view's selected state and saves the new value in the account
 * preferences.
 */
package app.mine.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norberex.kuai.ui.mine.SettingActivity;

public final class SettingPushToggleClick implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingPushToggleClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The new value is the inverse of the current selection: a selected view turns push off,
        // and an unselected one turns it on.
        boolean pushEnabled = !view.isSelected();
        SharedPreferences.Editor editor = activity.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        editor.putBoolean("pushStatus", pushEnabled);
        editor.commit();
        // The view is updated after the commit, so the next click reads the saved value back from
        // the view.
        view.setSelected(pushEnabled);
    }
}
