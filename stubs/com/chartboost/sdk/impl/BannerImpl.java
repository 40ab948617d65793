// Stand-in for the Chartboost SDK's internal banner helper.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

/** A banner's callback holder; its static helpers deliver banner events. */
public final class BannerImpl {
    public final BannerCallback callback;

    public BannerImpl(BannerCallback callback) {
        this.callback = callback;
    }

    /** The held callback is told the banner loaded. */
    public static void notifyLoaded(BannerImpl impl, Banner banner) {
        impl.callback.onAdLoaded(banner, null);
    }

    public static void notifyShown(BannerCallback callback, Banner banner) {
        callback.onAdShown(banner);
    }

    public static void notifyClicked(BannerCallback callback, Banner banner) {
        callback.onAdClicked(banner);
    }

    public static void notifyImpressionRecorded(BannerCallback callback, Banner banner) {
        callback.onImpressionRecorded(banner);
    }

    public static void notifyRequestedToShow(BannerCallback callback, Banner banner) {
        callback.onAdRequestedToShow(banner);
    }
}
