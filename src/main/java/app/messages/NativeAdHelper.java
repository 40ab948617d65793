/*
 * Renders a loaded native ad into a CardView and then starts preloading the next ad. The style
 * selects the layout: 2 is medium, 3 is full, and any other non-zero value is small. Each asset
 * view is filled from the ad, or hidden when the asset is missing. The medium style then overrides
 * some of these choices. After the view is bound and placed in the card, the static cache is
 * cleared and a new load begins. AdLoadedCacheListener stores the result in the cache, and
 * AdFailToLoadListener logs a failure.
 */
package app.messages;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import ads.internal.AdsLog;
import ads.internal.NativeAdOptions;

import vn.del.msg.free.R;

public final class NativeAdHelper {
    /**
     * Written only by AdLoadedCacheListener when a preload completes, and set back to null each
     * time an ad is rendered here.
     */
    public static NativeAd cachedNativeAd;

    static {
        new Handler();
    }

    public static void renderNativeAd(NativeAd nativeAd, Activity activity, int adStyle, CardView cardView) {
        NativeAdView nativeAdView;
        int mediumFlag = 1;
        // A style of 0 ends the method with a NullPointerException before anything is inflated.
        if (adStyle == 0) {
            throw null;
        }
        if (adStyle == 2) {
            nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.medium_native_ad, null);
        } else {
            if (adStyle == 0) {
                throw null;
            }
            // Style 3 uses the full layout; any other value that is not 2 falls back to the small
            // layout.
            nativeAdView = adStyle == 3 ? (NativeAdView) activity.getLayoutInflater().inflate(R.layout.full_native_ad, null) : (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_native_ad, null);
        }
        if (adStyle == 0) {
            throw null;
        }
        // Only the full layout registers a MediaView, so the other styles never show ad media.
        if (adStyle == 3) {
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        }
        // These registrations must come before the getters below. Each later requireNonNull throws
        // if the inflated layout lacks the matching id.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        View headlineView = nativeAdView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getHeadlineView()).setTextColor(Color.BLACK);
        // A missing body uses INVISIBLE, which keeps its space. A missing call to action or icon
        // uses GONE, which collapses it.
        if (nativeAd.getBody() == null) {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) nativeAdView.getBodyView()).setTextColor(Color.BLACK);
        }
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.GONE);
        } else {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            ((Button) nativeAdView.getCallToActionView()).setTextColor(Color.WHITE);
        }
        if (nativeAd.getIcon() == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            View priceView = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.INVISIBLE);
        } else {
            View priceView = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            ((TextView) nativeAdView.getPriceView()).setTextColor(Color.BLACK);
        }
        if (nativeAd.getStore() == null) {
            View storeView = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.INVISIBLE);
        } else {
            View storeView = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            ((TextView) nativeAdView.getStoreView()).setTextColor(Color.BLACK);
        }
        if (nativeAd.getStarRating() == null) {
            View starRatingView = nativeAdView.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            starRatingView.setVisibility(View.VISIBLE);
        } else {
            View starRatingView = nativeAdView.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) nativeAdView.getStarRatingView()).setProgressBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
            ((RatingBar) nativeAdView.getStarRatingView()).setProgressTintList(ColorStateList.valueOf(Color.BLACK));
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            View advertiserView = nativeAdView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getAdvertiserView()).setTextColor(Color.BLACK);
        }
        if (adStyle == 0) {
            throw null;
        }
        // mediumFlag stays 1 only for style 2.
        if (adStyle != 2) {
            mediumFlag = 0;
        }
        // For the medium style these settings replace the per-asset choices above. For example, an
        // icon set at 355 is hidden again, and the body shows even when it has no text.
        if (mediumFlag != 0) {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            nativeAdView.getIconView().setVisibility(View.GONE);
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        // Removing old children lets a card that already holds an ad be reused; the new ad
        // replaces the old one.
        cardView.removeAllViews();
        cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cardView.addView(nativeAdView);
        cardView.setVisibility(View.VISIBLE);
        // Clearing the cache here means a new ad is present only once the preload below succeeds.
        cachedNativeAd = null;
        // Preload the next native ad into the cache
        String string = activity.getString(R.string.ad_native);
        Log.e("AdUtils", "NativeAds: Building native precache");
        AdLoader.Builder builder = new AdLoader.Builder(activity, string);
        builder.forNativeAd(new AdLoadedCacheListener());
        builder.withAdListener(new AdFailToLoadListener());
        // If the options cannot be set, the error is logged and the loader is still built and used
        // without them.
        try {
            builder.loader.setNativeAdOptions(new NativeAdOptions(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            AdsLog.e("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // This result is only cached by AdLoadedCacheListener and is not rendered into any card.
        adLoader.loadAd(new AdRequest(requestBuilder));
    }
}
