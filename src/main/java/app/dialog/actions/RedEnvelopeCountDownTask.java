/*
 * Lowers the dialog's countDownLatch by one per run; once the count reaches zero, a waiting
 * RedEnvelopeAwaitTask is released.
 */
package app.dialog.actions;

import com.veldalin.quan.dialog.RedEnvelopeDialog;

public final class RedEnvelopeCountDownTask implements Runnable {
    public final RedEnvelopeDialog dialog;

    public RedEnvelopeCountDownTask(RedEnvelopeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.countDownLatch.countDown();
    }
}
