/*
 * Plays an ad for the withdrawal dialog unless the user's wholesale ad count is zero; in that case
 * it closes the dialog and shows a toast instead.
 */
package app.dialog.actions;

import android.view.View;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.dialog.WithdrawalDialog;
import com.veldalin.quan.utils.ToastUtil;

public final class WithdrawalAdClick implements View.OnClickListener {
    public final WithdrawalDialog dialog;

    public WithdrawalAdClick(WithdrawalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalDialog dialog = this.dialog;
        if (ChargeSdk.getUserInfo().getWholesaleAdCount() == 0) {
            dialog.dismiss();
            ToastUtil.showToast(dialog.mContext, "当前任务已完成，请稍后再试");
            return;
        }
        // Passes the dialog itself to showAD; a new ADPlayerUtils is built on each click.
        new ADPlayerUtils(dialog.mContext).showAD(dialog);
    }
}
