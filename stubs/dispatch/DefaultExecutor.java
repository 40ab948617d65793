// Stand-in for the coroutine library's shared default executor.
package dispatch;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs delayed tasks at their time on one daemon thread.
 */
public final class DefaultExecutor {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs {@code task} when its time comes, counted from {@code now}. */
    public void schedule(long now, EventLoopImpl.DelayedTask task) {
        executor.schedule(task, task.timeMillis - now, TimeUnit.MILLISECONDS);
    }
}
