/*
 * Either reports SDK start completion, with its error, to a StartCallback, or, for any other kind,
 * runs a Runnable after configuring the current thread from a ThreadConfig. In the second form the
 * priority and policy are set on whichever thread calls run(), and they stay in effect after the
 * runnable returns.
 */
package app.tasks;

import android.os.StrictMode;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.impl.StartNotifier;

import y7.ThreadConfig;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class StartTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object task;

    public StartTask(Object target, Object task, int kind) {
        this.kind = kind;
        this.target = target;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                StartCallback callback = (StartCallback)this.target;
                StartError error = (StartError)this.task;
                StartNotifier.notifyStartCompleted(callback, error);
                return;
            }
        }
        ThreadConfig config = (ThreadConfig)this.target;
        Runnable runnable = (Runnable)this.task;
        // Apply the configured priority and policy to this thread before running the task
        android.os.Process.setThreadPriority(config.threadPriority);
        StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
        // A null policy leaves the thread's current StrictMode policy as it is. The priority is
        // applied in every case.
        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        runnable.run();
    }
}
