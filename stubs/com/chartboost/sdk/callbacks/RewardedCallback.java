// Stand-in for the Chartboost SDK's rewarded-ad callback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.ads.Ad;

/** The events a rewarded ad reports. */
public interface RewardedCallback extends AdCallback {
    void onAdDismissed(Ad ad);

    void onRewardEarned(Ad ad);
}
