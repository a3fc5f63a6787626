package app.dialog.actions;

import com.veldalin.quan.dialog.WithdrawalRemindDialog$2;
import com.veldalin.quan.utils.ToastUtil;

public final class WithdrawalSuccessToastTask implements Runnable {
    public final WithdrawalRemindDialog$2 dialog;

    public WithdrawalSuccessToastTask(WithdrawalRemindDialog$2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // A fixed success message, shown with the outer dialog's context whatever the response
        // held.
        ToastUtil.showToast(this.dialog.this$0.mContext, "提现成功，已打款到微信，请注意查收！");
    }
}
