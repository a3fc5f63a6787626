package app.ui.actions;

import com.veldalin.quan.ui.ShakeFragment;

public final class ShakeTaskRunnable implements Runnable {
    public final ShakeFragment owner;

    public ShakeTaskRunnable(ShakeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The flag is reset before the shake task is committed.
        owner.isShowShake = false;
        owner.commitShakeTask(owner.taskTypeOfShake);
    }
}
