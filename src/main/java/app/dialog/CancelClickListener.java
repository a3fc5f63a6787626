/*
 * Cancel-button handler for CommonDialog: it reports the cancel to the dialog's callback first and
 * then dismisses the dialog's window.
 */
package app.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CancelClickListener(final CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback must be set before the user clicks, because it runs before the dialog
        // closes.
        dialog.callback.clickCancel();
        dialog.dialog.dismiss();
    }
}
