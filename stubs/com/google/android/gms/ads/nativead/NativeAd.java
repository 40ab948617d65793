// Stand-in for the ads SDK's native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;


/** A loaded native ad and its assets. Any asset may be null. */
public final class NativeAd {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final Image icon;
    public final String price;
    public final String store;
    public final Double starRating;
    public final String advertiser;

    /**
     * This stub builds an ad from fixed assets through a public constructor, whereas the SDK's
     * NativeAd is abstract and apps receive instances only from a loader's callback.
     */
    public NativeAd(String headline, String body, String callToAction, Image icon, String price,
            String store, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    public final String getAdvertiser() { return advertiser; }
    public final String getBody() { return body; }
    public final String getCallToAction() { return callToAction; }
    public final String getHeadline() { return headline; }
    public final Image getIcon() { return icon; }
    public final String getPrice() { return price; }
    public final Double getStarRating() { return starRating; }
    public final String getStore() { return store; }

    /** A native ad image. */
    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public final Drawable getDrawable() {
            return drawable;
        }
    }

    /** Hears that a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
