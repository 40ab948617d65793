// Stand-in for the Chartboost SDK's internal banner helper.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

/** A banner's callback holder; its static helpers deliver banner events. */
public final class o0_2 {
    public final BannerCallback callback;

    public o0_2(BannerCallback callback) {
        this.callback = callback;
    }

    /** The held callback is told the banner loaded. */
    public static void a(o0_2 impl, Banner banner) {
        impl.callback.onAdLoaded(banner, null);
    }

    public static void a(BannerCallback callback, Banner banner) {
        callback.onAdShown(banner);
    }

    public static void b(BannerCallback callback, Banner banner) {
        callback.onAdClicked(banner);
    }

    public static void d(BannerCallback callback, Banner banner) {
        callback.onImpressionRecorded(banner);
    }

    public static void e(BannerCallback callback, Banner banner) {
        callback.onAdRequestedToShow(banner);
    }
}
