// Stand-in for the Chartboost SDK's internal interstitial helper.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

/** An interstitial's callback holder; its static helpers deliver interstitial events. */
public final class InterstitialImpl {
    public final InterstitialCallback callback;

    public InterstitialImpl(InterstitialCallback callback) {
        this.callback = callback;
    }

    /** The held callback is told the interstitial loaded. */
    public static void notifyLoaded(InterstitialImpl impl, Interstitial interstitial) {
        impl.callback.onAdLoaded(interstitial, null);
    }

    public static void notifyDismissed(InterstitialCallback callback, Interstitial interstitial) {
        callback.onAdDismissed(interstitial);
    }

    public static void notifyShown(InterstitialCallback callback, Interstitial interstitial) {
        callback.onAdShown(interstitial);
    }
}
