package app.risk;

import android.util.Log;

import java.util.Objects;

import lib.runtime.util.ToastUtils;

public final class RiskCheckTask implements Runnable {
    public final RiskScheduler scheduler;

    public RiskCheckTask(RiskScheduler riskScheduler) {
        this.scheduler = riskScheduler;
    }

    @Override
    public final void run() {
        RiskScheduler riskScheduler = this.scheduler;
        Objects.requireNonNull(riskScheduler);
        if (ToastUtils.debug) {
            Log.d(RiskScheduler.tag, "check risk");
        }
        // Counted before the probe is submitted, so every run is counted even if the wait below is
        // interrupted.
        riskScheduler.count++;
        ToastUtils.execute(new ProbeTask(riskScheduler));
        // Block until the probe signals completion on the shared lock, or for 10 s at most, so a
        // signal sent before the wait, or none at all, cannot stall the scheduler's one thread.
        synchronized (riskScheduler.lock) {
            try {
                // Releases the lock while blocked; an interrupt ends the wait and run returns
                // normally.
                riskScheduler.lock.wait(10000);
            } catch (InterruptedException e) {
                if (ToastUtils.debug) {
                    Log.e(RiskScheduler.tag, "exception: " + e);
                    e.printStackTrace();
                }
            }
        }
    }
}
