// Stand-in for an SDK-internal task host.
package y7;

import java.util.concurrent.Executor;

/** Owns the executor that tasks are handed to. */
public final class TaskHost {
    public final Executor executor;

    public TaskHost(Executor executor) {
        this.executor = executor;
    }
}
