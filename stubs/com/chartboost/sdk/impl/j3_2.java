// Stand-in for the Chartboost SDK's internal interstitial helper.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

/** An interstitial's callback holder; its static helpers deliver interstitial events. */
public final class j3_2 {
    public final InterstitialCallback callback;

    public j3_2(InterstitialCallback callback) {
        this.callback = callback;
    }

    /** The held callback is told the interstitial loaded. */
    public static void a(j3_2 impl, Interstitial interstitial) {
        impl.callback.onAdLoaded(interstitial, null);
    }

    public static void a(InterstitialCallback callback, Interstitial interstitial) {
        callback.onAdDismissed(interstitial);
    }

    public static void b(InterstitialCallback callback, Interstitial interstitial) {
        callback.onAdShown(interstitial);
    }
}
