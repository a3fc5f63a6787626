package app.ui.actions.home;

import java.util.concurrent.CountDownLatch;

public final class HomeLatchRunnable implements Runnable {
    public final CountDownLatch latch;

    public HomeLatchRunnable(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void run() {
        // Decrements the new-user chain's latch once per run.
        this.latch.countDown();
    }
}
