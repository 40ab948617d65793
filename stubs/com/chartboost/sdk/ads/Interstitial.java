// Stand-in for the Chartboost SDK's interstitial ad.
package com.chartboost.sdk.ads;

/** A interstitial ad; its callbacks are handed this object. */
public final class Interstitial implements Ad {
}
