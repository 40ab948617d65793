/*
 * Runs one deferred action picked by kind: kind 0 delivers a request to its receiver, kind 1 runs
 * a Runnable and reports completion to a TaskRunner.Entry, and any other kind hands an
 * AsyncExecutor.RunnableEx to its executor. Unlike UiActionTask kind 1, the runnable path here
 * also reports success, and it does not rethrow the exception after reporting it.
 */
package app.tasks;

import com.chartboost.sdk.impl.Request;
import com.chartboost.sdk.impl.RequestReceiver;

import org.greenrobot.eventbus.util.AsyncExecutor;

import y7.TaskRunner;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ExecutorTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RequestReceiver source = (RequestReceiver)this.target;
                Request request = (Request)this.arg;
                Request.deliver(source, request);
                return;
            }
            case 1: {
                Runnable runnable = (Runnable)this.target;
                TaskRunner.Entry entry = (TaskRunner.Entry)this.arg;
                // Report completion, or the failure, to the waiting entry
                try {
                    runnable.run();
                    // Success carries null because a Runnable has no result. onSuccess is reached
                    // only when run() returns normally.
                    entry.onSuccess(null);
                } catch (Exception e) {
                    entry.onFailure(e);
                }
                return;
            }
        }
        AsyncExecutor.execute((AsyncExecutor)this.target, (AsyncExecutor.RunnableEx)this.arg);
    }
}
