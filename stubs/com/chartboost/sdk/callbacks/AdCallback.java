// Stand-in for the Chartboost SDK's ad callback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.ads.Ad;

/** The events every ad reports. */
public interface AdCallback {
    /** A load finished; {@code error} is null on success. */
    void onAdLoaded(Ad ad, String error);

    void onAdRequestedToShow(Ad ad);

    void onAdShown(Ad ad);

    void onAdClicked(Ad ad);

    void onImpressionRecorded(Ad ad);
}
