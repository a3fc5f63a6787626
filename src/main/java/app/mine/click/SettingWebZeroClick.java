/*
 * Opens the web view screen with the extra "type" set to 0; SettingWebOneClick opens the same
 * screen with type 1, and that value is the only difference between them.
 */
package app.mine.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norberex.kuai.ui.WebViewActivity;
import com.norberex.kuai.ui.mine.SettingActivity;

public final class SettingWebZeroClick implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingWebZeroClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity.context;
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", 0));
    }
}
