// Stand-in for the Chartboost SDK's internal rewarded-ad helper.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;

/** A rewarded ad's callback holder; its static helpers deliver rewarded-ad events. */
public final class RewardedImpl {
    public final RewardedCallback callback;

    public RewardedImpl(RewardedCallback callback) {
        this.callback = callback;
    }

    /** The held callback is told the rewarded ad loaded. */
    public static void notifyLoaded(RewardedImpl impl, Rewarded rewarded) {
        impl.callback.onAdLoaded(rewarded, null);
    }

    public static void notifyRewardEarned(RewardedCallback callback, Rewarded rewarded) {
        callback.onRewardEarned(rewarded);
    }

    public static void notifyClicked(RewardedCallback callback, Rewarded rewarded) {
        callback.onAdClicked(rewarded);
    }

    public static void notifyDismissed(RewardedCallback callback, Rewarded rewarded) {
        callback.onAdDismissed(rewarded);
    }
}
