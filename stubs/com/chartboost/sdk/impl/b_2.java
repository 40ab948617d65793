// Stand-in for a Chartboost SDK internal helper that delivers ad callbacks.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;

/** Delivers a load result to an ad callback. */
public final class b_2 {
    private b_2() {
    }

    /** Tells {@code callback} that {@code ad} loaded; {@code error} is null on success. */
    public static void a(AdCallback callback, Ad ad, String error) {
        callback.onAdLoaded(ad, error);
    }
}
