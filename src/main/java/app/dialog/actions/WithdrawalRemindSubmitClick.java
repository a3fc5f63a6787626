/*
 * Routes the reminder dialog's submit by user state: visitors go to LoginActivity, users with
 * isVideoTaskPay set ask ServerApi for a withdrawal, and others get a toast.
 */
package app.dialog.actions;

import android.content.Intent;
import android.view.View;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.dialog.WithdrawalRemindDialog;
import com.veldalin.quan.dialog.WithdrawalRemindResponse;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.ui.login.LoginActivity;
import com.veldalin.quan.utils.ToastUtil;

public final class WithdrawalRemindSubmitClick implements View.OnClickListener {
    public final WithdrawalRemindDialog dialog;

    public WithdrawalRemindSubmitClick(WithdrawalRemindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalRemindDialog dialog = this.dialog;
        UserInfo user = ChargeSdk.getUserInfo();
        // Checked first, so a visitor is sent to login whatever isVideoTaskPay holds; the dialog
        // is not dismissed here.
        if (user.isVisitor()) {
            dialog.mContext.startActivity(new Intent(dialog.mContext, LoginActivity.class));
        } else if (user.isVideoTaskPay()) {
            // Sends 1 when opened from withdrawal and 0 otherwise; the result arrives in
            // WithdrawalRemindResponse.
            ServerApi.withdrawMoney(dialog.isFromWithdraw ? 1 : 0, new WithdrawalRemindResponse(dialog));
        } else {
            // Neither a visitor nor video-task-pay, so only a toast is shown and no request is
            // sent.
            ToastUtil.showToast(dialog.mContext, "您已提现");
        }
    }
}
