/*
 * Defers one of five actions behind a single Runnable chosen by kind: banner shown, rewarded-ad
 * dismissed, an event handed to a handler, a billing error with code 13, and, for any other kind,
 * a disconnect notice to the billing manager's listener. Every branch casts the untyped target and
 * arg, so a mismatched pairing fails with ClassCastException when run() executes, not when the
 * task is built.
 */
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.BannerImpl;
import com.chartboost.sdk.impl.RewardedImpl;

import e8.Event;
import e8.Handler;

import q8.BillingManager;

import s8.BillingEvent;

import java.util.Map;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CallbackTask(Object target, Object arg, int kind) {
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
                BannerImpl.notifyShown(bannerCallback, banner);
                return;
            }
            case 1: {
                RewardedCallback rewardedCallback = (RewardedCallback)this.target;
                Rewarded rewarded = (Rewarded)this.arg;
                RewardedImpl.notifyDismissed(rewardedCallback, rewarded);
                return;
            }
            case 2: {
                // The target is a map entry whose key is the handler. The entry's value is never
                // read here.
                Map.Entry entry = (Map.Entry)this.target;
                Event event = (Event)this.arg;
                Handler handler = (Handler)entry.getKey();
                handler.handle(event);
                return;
            }
            case 3: {
                BillingResult billingResult = (BillingResult)this.arg;
                BillingEvent billingEvent = new BillingEvent(13, billingResult.b, billingResult.a);
                BillingManager billingManager = (BillingManager)this.target;
                billingManager.listener.onBillingError(billingEvent);
                return;
            }
        }
        // The disconnect path ignores arg entirely, so arg may be null for any kind other than 0
        // to 3.
        BillingManager billingManager = (BillingManager)this.target;
        billingManager.listener.onDisconnected();
    }
}
