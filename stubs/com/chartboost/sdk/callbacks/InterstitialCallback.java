// Stand-in for the Chartboost SDK's interstitial callback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.ads.Ad;

/** The events an interstitial reports. */
public interface InterstitialCallback extends AdCallback {
    void onAdDismissed(Ad ad);
}
