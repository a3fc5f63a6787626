package app.ui.actions.home;

import com.veldalin.quan.ui.home.HomeFragment$6$1;

public final class HomeLatchRunnable implements Runnable {
    public final HomeFragment$6$1 owner;

    public HomeLatchRunnable(HomeFragment$6$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Decrements the enclosing callback's latch once per run.
        this.owner.this$1.latch.countDown();
    }
}
