package com.veldalin.quan.dialog;

/**
 * Runnable that reports agreement and then closes the dialog; it reads the dialog's public
 * agreeListener and mDia fields.
 */
public class ShowAppStartDialog$1 implements Runnable {
    public final ShowAppStartDialog dialog;

    public ShowAppStartDialog$1(ShowAppStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.agreeListener.agree();
        dialog.mDia.dismiss();
    }
}
