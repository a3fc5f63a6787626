/*
 * Blocks on the dialog's countDownLatch, which RedEnvelopeCountDownTask lowers, then hands
 * RedEnvelopeNextTask to the main looper.
 */
package app.dialog.actions;

import android.os.Handler;
import android.os.Looper;

import com.veldalin.quan.dialog.RedEnvelopeDialog;

public final class RedEnvelopeAwaitTask implements Runnable {
    public final RedEnvelopeDialog dialog;

    public RedEnvelopeAwaitTask(RedEnvelopeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RedEnvelopeDialog dialog = this.dialog;
        // Waits for the latch, then continues on the main thread.
        try {
            dialog.countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(new RedEnvelopeNextTask(dialog));
    }
}
