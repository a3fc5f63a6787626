/*
 * Handles a tap on a withdrawal amount: it records the chosen index on the dialog and shows either
 * the watch-ad row or the withdrawal row, depending on whether the amount exceeds the dialog's
 * money.
 */
package app.dialog.actions;

import android.view.View;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.adapter.WithdrawalMoneyAdapter;
import com.veldalin.quan.dialog.WithdrawalDialog;

public final class WithdrawalItemClick implements WithdrawalMoneyAdapter.OnItemClickListener {
    public final WithdrawalDialog dialog;

    public WithdrawalItemClick(WithdrawalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void itemClick(int selectIndex) {
        WithdrawalDialog dialog = this.dialog;
        // The tap is ignored entirely when the new pay status is 1 and the option is 0.3; for
        // example, status 1 with moneys[i] equal to 0.3 leaves selectIndex and both button rows
        // unchanged.
        if (ChargeSdk.getUserInfo().getNewPayStatus() != 1 || dialog.moneys[selectIndex] != 0.3d) {
            dialog.selectIndex = selectIndex;
            // Not enough balance: show the watch-ad button instead of the withdrawal button.
            if (dialog.list.get(selectIndex).getMoney() > dialog.money) {
                // Exactly one button row shows.
                dialog.watchAdBtnLl.setVisibility(View.VISIBLE);
                dialog.withdrawalBtnLl.setVisibility(View.GONE);
                return;
            }
            dialog.watchAdBtnLl.setVisibility(View.GONE);
            dialog.withdrawalBtnLl.setVisibility(View.VISIBLE);
        }
    }
}
