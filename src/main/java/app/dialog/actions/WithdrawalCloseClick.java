/*
 * Click listener whose only action is dismissing the WithdrawalDialog passed to its constructor;
 * no user state is read or changed.
 */
package app.dialog.actions;

import android.view.View;

import com.veldalin.quan.dialog.WithdrawalDialog;

public final class WithdrawalCloseClick implements View.OnClickListener {
    public final WithdrawalDialog dialog;

    public WithdrawalCloseClick(WithdrawalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
