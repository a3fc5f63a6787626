package app.dialog.actions;

import com.veldalin.quan.dialog.RedEnvelopeDialog$3$1$1;

public final class RedEnvelopeCountDownTask implements Runnable {
    public final RedEnvelopeDialog$3$1$1 dialog;

    public RedEnvelopeCountDownTask(RedEnvelopeDialog$3$1$1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.this$2.this$1.this$0.countDownLatch.countDown();
    }
}
