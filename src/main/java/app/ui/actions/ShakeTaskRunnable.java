package app.ui.actions;

import com.veldalin.quan.ui.ShakeFragment;
import com.veldalin.quan.ui.ShakeFragment$7$1;

public final class ShakeTaskRunnable implements Runnable {
    public final ShakeFragment$7$1 owner;

    public ShakeTaskRunnable(ShakeFragment$7$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ShakeFragment shakeFragment = this.owner.this$1.this$0;
        // The flag is reset before the shake task is committed with argument 0.
        shakeFragment.isShowShake = false;
        shakeFragment.commitShakeTask(0);
    }
}
