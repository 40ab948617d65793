// Stand-in for EventBus's AsyncExecutor.
package org.greenrobot.eventbus.util;

import java.util.concurrent.Executor;

/** Runs {@link RunnableEx}s on its executor; a failure is rethrown there, wrapped. */
public class AsyncExecutor {
    public final Executor executor;

    public AsyncExecutor(Executor executor) {
        this.executor = executor;
    }

    /** A task that may throw. */
    public interface RunnableEx {
        void run() throws Exception;
    }

    public static void execute(AsyncExecutor asyncExecutor, RunnableEx runnable) {
        asyncExecutor.executor.execute(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                // EventBus posts a failure event to the bus here instead of throwing.
                throw new RuntimeException(e);
            }
        });
    }
}
