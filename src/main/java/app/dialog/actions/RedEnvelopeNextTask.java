/*
 * Run on the main thread by RedEnvelopeAwaitTask, it advances the dialog's adapter and then
 * restarts the dialog's countdown.
 */
package app.dialog.actions;

import com.veldalin.quan.dialog.RedEnvelopeDialog;

public final class RedEnvelopeNextTask implements Runnable {
    public final RedEnvelopeDialog dialog;

    public RedEnvelopeNextTask(RedEnvelopeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RedEnvelopeDialog dialog = this.dialog;
        dialog.adapter.next();
        dialog.startCountDown();
    }
}
