/*
 * Defers one ad notification as a Runnable. The constructor stores a callback, an ad and a kind
 * code, and run() casts both objects to the matching ad-SDK types and passes them to a static
 * notifier.
 */
package app.tasks;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.BannerImpl;
import com.chartboost.sdk.impl.InterstitialImpl;

/** Delivers an ad callback, selected by {@code kind}. */
public final class AdDispatchTask implements Runnable {
    public final int kind;
    public final AdCallback callback;
    public final Object ad;

    public AdDispatchTask(AdCallback adCallback, Object ad, int kind) {
        this.kind = kind;
        this.callback = adCallback;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Kind 0 reports an interstitial dismissal. Any other value, 1 or 7 alike, falls through
        // to the banner show request. Each kind must therefore be paired with objects of the types
        // cast in its branch, or run() throws ClassCastException.
        switch (this.kind) {
            case 0: {
                Interstitial interstitial = (Interstitial)this.ad;
                InterstitialCallback interstitialCallback = (InterstitialCallback)this.callback;
                InterstitialImpl.notifyDismissed(interstitialCallback, interstitial);
                return;
            }
        }
        Banner banner = (Banner)this.ad;
        BannerCallback bannerCallback = (BannerCallback)this.callback;
        BannerImpl.notifyRequestedToShow(bannerCallback, banner);
    }
}
