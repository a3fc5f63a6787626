/*
 * Cancel handler for WeightDialog that closes it without writing either wheel value back to
 * preferences.
 */
package app.dialog;

import android.view.View;

public final class WeightCancelListener implements View.OnClickListener {
    public final WeightDialog dialog;

    public WeightCancelListener(WeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View it) {
    dialog.dialog.dismiss();
}
}
