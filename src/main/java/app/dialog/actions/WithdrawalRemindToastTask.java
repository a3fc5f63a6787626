package app.dialog.actions;

import com.veldalin.quan.dialog.WithdrawalRemindResponse;
import com.veldalin.quan.utils.ToastUtil;

/**
 * Toasts the given text as is, using the outer dialog's context; same shape as
 * RedEnvelopeToastTask.
 */
public final class WithdrawalRemindToastTask implements Runnable {
    public final WithdrawalRemindResponse dialog;
    public final String json;

    public WithdrawalRemindToastTask(WithdrawalRemindResponse dialog, String json) {
        this.dialog = dialog;
        this.json = json;
    }

    @Override
    public final void run() {
        ToastUtil.showToast(this.dialog.dialog.mContext, this.json);
    }
}
