/*
 * Opens the web view screen with the extra "type" set to 1; SettingWebZeroClick opens the same
 * screen with type 0, and that value is the only difference between them.
 */
package app.mine.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norberex.kuai.ui.WebViewActivity;
import com.norberex.kuai.ui.mine.SettingActivity;

public final class SettingWebOneClick implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingWebOneClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity.context;
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", 1));
    }
}
