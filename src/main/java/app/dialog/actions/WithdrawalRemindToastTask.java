package app.dialog.actions;

import com.veldalin.quan.dialog.WithdrawalRemindDialog$2;
import com.veldalin.quan.utils.ToastUtil;

/**
 * Toasts the given text as is, using the outer dialog's context; same shape as
 * RedEnvelopeToastTask.
 */
public final class WithdrawalRemindToastTask implements Runnable {
    public final WithdrawalRemindDialog$2 dialog;
    public final String json;

    public WithdrawalRemindToastTask(WithdrawalRemindDialog$2 dialog, String json) {
        this.dialog = dialog;
        this.json = json;
    }

    @Override
    public final void run() {
        ToastUtil.showToast(this.dialog.this$0.mContext, this.json);
    }
}
