/*
 * Shows a fixed withdrawal-success toast through the response's dialog context; unlike
 * WithdrawalRemindToastTask, it takes no message, so its text never varies.
 */
package app.dialog.actions;

import com.veldalin.quan.dialog.WithdrawalRemindResponse;
import com.veldalin.quan.utils.ToastUtil;

public final class WithdrawalSuccessToastTask implements Runnable {
    public final WithdrawalRemindResponse response;

    public WithdrawalSuccessToastTask(WithdrawalRemindResponse response) {
        this.response = response;
    }

    @Override
    public final void run() {
        ToastUtil.showToast(this.response.dialog.mContext, "提现成功，已打款到微信，请注意查收！");
    }
}
