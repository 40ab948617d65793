// Stand-in for the Chartboost SDK's rewarded ad.
package com.chartboost.sdk.ads;

/** A rewarded ad; its callbacks are handed this object. */
public final class Rewarded implements Ad {
}
