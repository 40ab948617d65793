/*
 * Runs one deferred action picked by kind: kind 0 reports an interstitial as shown, kind 1 tells
 * the job scheduler service that a job is finished, and any other kind completes a Deferred with a
 * Result. On the last path the Deferred receives its one-time value and passes it to the handler
 * that was waiting for it.
 */
package app.tasks;

import android.app.job.JobParameters;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.InterstitialImpl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import g4.Sink;

import g8.Result;

import java.util.Objects;

import x7.Deferred;
import x7.State;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class JobTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public JobTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InterstitialCallback interstitialCallback = (InterstitialCallback)this.target;
                Interstitial interstitial = (Interstitial)this.arg;
                InterstitialImpl.notifyShown(interstitialCallback, interstitial);
                return;
            }
            case 1: {
                ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.arg, false);
                return;
            }
        }
        Deferred deferred = (Deferred)this.target;
        Result result = (Result)this.arg;
        // A Deferred can be completed once. After delegate has left State.EMPTY, a second call
        // throws IllegalStateException before the handler is touched.
        if (deferred.delegate != State.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Sink pendingHandler;
        // Under the Deferred's lock the handler is taken and cleared and the result is stored. The
        // handler is then invoked after the lock is released.
        synchronized (deferred) {
            pendingHandler = deferred.handler;
            deferred.handler = null;
            deferred.delegate = result;
        }
        // If no handler was waiting, requireNonNull throws NullPointerException, but the result
        // has already been stored by then.
        Objects.requireNonNull(pendingHandler);
        pendingHandler.handle(result);
    }
}
