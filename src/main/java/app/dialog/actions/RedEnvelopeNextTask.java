package app.dialog.actions;

import com.veldalin.quan.dialog.RedEnvelopeDialog$4;

public final class RedEnvelopeNextTask implements Runnable {
    public final RedEnvelopeDialog$4 dialog;

    public RedEnvelopeNextTask(RedEnvelopeDialog$4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RedEnvelopeDialog$4 dialog = this.dialog;
        // The adapter advances before the next countdown starts; this runs on the main thread.
        dialog.this$0.adapter.next();
        dialog.this$0.startCountDown();
    }
}
