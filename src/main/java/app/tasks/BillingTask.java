/*
 * Wraps one deferred action in a Runnable chosen by an int code: kind 0 reports an interstitial
 * load, kind 1 a banner impression, and any other kind turns a billing result into an error event
 * for the billing manager's listener. The target and argument are untyped and only cast in run(),
 * so each constructor call must supply objects that match its kind.
 */
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.BannerImpl;
import com.chartboost.sdk.impl.InterstitialImpl;

import q8.BillingManager;

import s8.BillingEvent;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class BillingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public BillingTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InterstitialImpl adImpl = (InterstitialImpl)this.target;
                Interstitial interstitial = (Interstitial)this.arg;
                InterstitialImpl.notifyLoaded(adImpl, interstitial);
                return;
            }
            case 1: {
                BannerImpl.notifyImpressionRecorded((BannerCallback)this.target, (Banner)this.arg);
                return;
            }
        }
        BillingResult billingResult = (BillingResult)this.arg;
        // The event is built from the fixed code 10 and the result's two fields, passed in the
        // order b, then a.
        BillingEvent billingEvent = new BillingEvent(10, billingResult.b, billingResult.a);
        BillingManager billingManager = (BillingManager)this.target;
        billingManager.listener.onBillingError(billingEvent);
    }
}
