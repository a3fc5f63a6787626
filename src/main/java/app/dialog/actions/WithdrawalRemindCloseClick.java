/*
 * Click listener that only dismisses the WithdrawalRemindDialog it was given; the submit path is
 * in WithdrawalRemindSubmitClick.
 */
package app.dialog.actions;

import android.view.View;

import com.veldalin.quan.dialog.WithdrawalRemindDialog;

public final class WithdrawalRemindCloseClick implements View.OnClickListener {
    public final WithdrawalRemindDialog dialog;

    public WithdrawalRemindCloseClick(WithdrawalRemindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
