/*
 * Toasts a given message using the context of the dialog held by a WithdrawalRemindResponse; that
 * dialog is read through the response's public field when the task runs, not when it is built.
 */
package app.dialog.actions;

import com.veldalin.quan.dialog.WithdrawalRemindResponse;
import com.veldalin.quan.utils.ToastUtil;

public final class WithdrawalRemindToastTask implements Runnable {
    public final WithdrawalRemindResponse response;
    public final String message;

    public WithdrawalRemindToastTask(WithdrawalRemindResponse response, String message) {
        this.response = response;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtil.showToast(this.response.dialog.mContext, this.message);
    }
}
