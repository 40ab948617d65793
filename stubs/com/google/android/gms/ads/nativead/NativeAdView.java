// Stand-in for the ads SDK's native ad view.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The root of a native ad layout: it is told which child shows which asset, then the ad it shows.
 */
public final class NativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView, storeView,
            advertiserView;
    public NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setMediaView(MediaView view) { mediaView = view; }
    public final void setHeadlineView(View view) { headlineView = view; }
    public final void setBodyView(View view) { bodyView = view; }
    public final void setCallToActionView(View view) { callToActionView = view; }
    public final void setIconView(View view) { iconView = view; }
    public final void setPriceView(View view) { priceView = view; }
    public final void setStarRatingView(View view) { starRatingView = view; }
    public final void setStoreView(View view) { storeView = view; }
    public final void setAdvertiserView(View view) { advertiserView = view; }
    public final View getHeadlineView() { return headlineView; }
    public final View getBodyView() { return bodyView; }
    public final View getCallToActionView() { return callToActionView; }
    public final View getIconView() { return iconView; }
    public final View getPriceView() { return priceView; }
    public final View getStarRatingView() { return starRatingView; }
    public final View getStoreView() { return storeView; }
    public final View getAdvertiserView() { return advertiserView; }

    /**
     * This stub only keeps the ad. The SDK's setNativeAd also registers the view so that the ad's
     * impressions and clicks are tracked.
     */
    public final void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }
}
