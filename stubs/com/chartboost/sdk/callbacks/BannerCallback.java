// Stand-in for the Chartboost SDK's banner callback.
package com.chartboost.sdk.callbacks;

/** The events a banner reports. */
public interface BannerCallback extends AdCallback {
}
