/*
 * Runs one deferred action picked by kind: kind 0 reports a banner load, kind 1 a rewarded-ad
 * click, kind 2 passes a billing result to the billing manager's listener as an error with code
 * 12, and any other kind reports an unknown product id. Both billing paths end at the same
 * onBillingError listener method and differ only in the event they build.
 */
package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.BannerImpl;
import com.chartboost.sdk.impl.RewardedImpl;

import m2.Strings;

import q8.BillingManager;

import s8.BillingEvent;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class ProductTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ProductTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BannerImpl bannerImpl = (BannerImpl)this.target;
                Banner banner = (Banner)this.arg;
                BannerImpl.notifyLoaded(bannerImpl, banner);
                return;
            }
            case 1: {
                RewardedCallback rewardedCallback = (RewardedCallback)this.target;
                Rewarded rewarded = (Rewarded)this.arg;
                RewardedImpl.notifyClicked(rewardedCallback, rewarded);
                return;
            }
            case 2: {
                BillingResult billingResult = (BillingResult)this.arg;
                BillingEvent billingEvent = new BillingEvent(12, billingResult.b, billingResult.a);
                BillingManager billingManager = (BillingManager)this.target;
                billingManager.listener.onBillingError(billingEvent);
                return;
            }
        }
        String productId = (String)this.arg;
        // Here arg is a plain product id string, not a BillingResult. The event gets code 3, a
        // message that names the id, and 99 in the position where the other paths pass the
        // result's a field.
        BillingEvent billingEvent = new BillingEvent(3, Strings.concat("The product id: ", productId, " doesn't seem to exist on Play Console"), 99);
        BillingManager billingManager = (BillingManager)this.target;
        billingManager.listener.onBillingError(billingEvent);
    }
}
