/*
 * Runnable that shows the message given at construction as a toast, using the dialog's mContext;
 * both values are fixed when the task is built.
 */
package app.dialog.actions;

import com.veldalin.quan.dialog.RedEnvelopeDialog;
import com.veldalin.quan.utils.ToastUtil;

public final class RedEnvelopeToastTask implements Runnable {
    public final RedEnvelopeDialog dialog;
    public final String message;

    public RedEnvelopeToastTask(RedEnvelopeDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtil.showToast(this.dialog.mContext, this.message);
    }
}
