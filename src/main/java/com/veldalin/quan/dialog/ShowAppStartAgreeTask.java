/*
 * Runnable that reports acceptance to the dialog's agree listener first, then dismisses that
 * dialog.
 */
package com.veldalin.quan.dialog;

public class ShowAppStartAgreeTask implements Runnable {
    public final ShowAppStartDialog dialog;

    public ShowAppStartAgreeTask(ShowAppStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.agreeListener.agree();
        dialog.mDia.dismiss();
    }
}
