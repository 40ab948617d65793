/*
 * Either forwards an ad-load notification together with a message string, or re-posts a runnable
 * onto a host executor, wrapped so that its failures reach a TaskRunner.Entry. The third field is
 * typed Object because it holds the message for kind 0 and the entry otherwise.
 */
package app.tasks;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.AdLoadNotifier;

import y7.TaskHost;
import y7.TaskRunner;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object listener;

    public DispatchTask(Object target, Object payload, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdCallback callback = (AdCallback)this.target;
                Ad ad = (Ad)this.payload;
                String message = (String)this.listener;
                AdLoadNotifier.notifyLoaded(callback, ad, message);
                return;
            }
        }
        TaskHost host = (TaskHost)this.target;
        Runnable runnable = (Runnable)this.payload;
        TaskRunner.Entry entry = (TaskRunner.Entry)this.listener;
        // The runnable is wrapped as UiActionTask kind 1. A failure is therefore reported to the
        // entry and rethrown on the executor thread, while success reports nothing to the entry.
        host.executor.execute(new UiActionTask(runnable, entry, 1));
    }
}
