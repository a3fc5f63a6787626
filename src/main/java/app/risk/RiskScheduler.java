/*
 * Holds the state that RiskCheckTask works on: a run count it increments on each check, a lock
 * object it waits on for up to 10 seconds per probe, and a one-thread scheduled executor.
 */
package app.risk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import concurrent.NamedThreadFactory;
import lib.runtime.util.ToastUtils;

public final class RiskScheduler {
    public static final String tag = ToastUtils.newStringBuilder("CC.").append(RiskScheduler.class.getSimpleName()).toString();

    public int count = 0;

    public ScheduledFuture future;

    public Object lock = new Object();

    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, new NamedThreadFactory("pool_c_r"));

    public static RiskScheduler instance;
}
