// Stand-in for the Chartboost SDK's banner ad.
package com.chartboost.sdk.ads;

/** A banner ad; its callbacks are handed this object. */
public final class Banner implements Ad {
}
