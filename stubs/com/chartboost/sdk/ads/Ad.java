// Stand-in for the Chartboost SDK's ad type.
package com.chartboost.sdk.ads;

/** An ad that the ad callbacks report on. */
public interface Ad {
}
