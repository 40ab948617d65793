/*
 * Runs one deferred action picked by kind: kind 0 reports a banner click, kind 1 a rewarded-ad
 * load, and any other kind calls a Callable and hands the outcome to a TaskRunner.Entry. The
 * fields are untyped, so the objects given to the constructor must match the casts for their kind.
 */
package app.tasks;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.BannerImpl;
import com.chartboost.sdk.impl.RewardedImpl;

import java.util.concurrent.Callable;

import y7.TaskRunner;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class CallableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CallableTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BannerCallback bannerCallback = (BannerCallback)this.target;
                Banner banner = (Banner)this.arg;
                BannerImpl.notifyClicked(bannerCallback, banner);
                return;
            }
            case 1: {
                RewardedImpl rewardedImpl = (RewardedImpl)this.target;
                Rewarded rewarded = (Rewarded)this.arg;
                RewardedImpl.notifyLoaded(rewardedImpl, rewarded);
                return;
            }
        }
        // Only Exception is caught. An Error thrown by call() escapes run(), and the entry then
        // hears neither success nor failure.
        Callable callable = (Callable)this.target;
        TaskRunner.Entry entry = (TaskRunner.Entry)this.arg;
        // Report the callable's result, or its failure, to the waiting entry
        try {
            Object result = callable.call();
            entry.onSuccess(result);
        } catch (Exception e) {
            entry.onFailure(e);
        }
    }
}
