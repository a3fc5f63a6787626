/*
 * Cancel handler for HeightDialog that closes it without writing the picked height, so the stored
 * value stays unchanged.
 */
package app.dialog;

import android.view.View;

public final class HeightCancelListener implements View.OnClickListener {
    public final HeightDialog dialog;

    public HeightCancelListener(HeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View it) {
    dialog.dialog.dismiss();
}
}
