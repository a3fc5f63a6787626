/*
 * A shared click listener that ignores clicks, so one stateless instance can serve any view using
 * it.
 */
package app.mine.click;

import android.view.View;

public final class SettingNoOpClick implements View.OnClickListener {
    public static final SettingNoOpClick INSTANCE = new SettingNoOpClick();

    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
