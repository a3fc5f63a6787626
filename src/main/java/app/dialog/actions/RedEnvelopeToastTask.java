package app.dialog.actions;

import com.veldalin.quan.dialog.RedEnvelopeDialog$3;
import com.veldalin.quan.utils.ToastUtil;

/**
 * Runnable that toasts the given text as is, using the outer dialog's context.
 */
public final class RedEnvelopeToastTask implements Runnable {
    public final RedEnvelopeDialog$3 dialog;
    public final String json;

    public RedEnvelopeToastTask(RedEnvelopeDialog$3 dialog, String json) {
        this.dialog = dialog;
        this.json = json;
    }

    @Override
    public final void run() {
        ToastUtil.showToast(this.dialog.this$0.mContext, this.json);
    }
}
