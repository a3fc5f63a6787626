package app.dialog.actions;

import com.veldalin.quan.dialog.RedEnvelopeDialog;
import com.veldalin.quan.utils.ToastUtil;

/**
 * Runnable that toasts the given text as is, using the outer dialog's context.
 */
public final class RedEnvelopeToastTask implements Runnable {
    public final RedEnvelopeDialog dialog;
    public final String json;

    public RedEnvelopeToastTask(RedEnvelopeDialog dialog, String json) {
        this.dialog = dialog;
        this.json = json;
    }

    @Override
    public final void run() {
        ToastUtil.showToast(this.dialog.mContext, this.json);
    }
}
