// Stand-in for a Chartboost SDK internal helper that delivers ad callbacks.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;

/** Delivers a load result to an ad callback. */
public final class AdLoadNotifier {
    private AdLoadNotifier() {
    }

    /** Tells {@code callback} that {@code ad} loaded; {@code error} is null on success. */
    public static void notifyLoaded(AdCallback callback, Ad ad, String error) {
        callback.onAdLoaded(ad, error);
    }
}
