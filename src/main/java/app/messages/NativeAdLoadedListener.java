/*
 * Keeps the activity, style and card given when the ad loader is built. When an ad arrives, it
 * passes the ad to NativeAdHelper.renderNativeAd, which puts it in that card and starts the next
 * precache.
 */
package app.messages;

import android.app.Activity;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final int adStyle;
    public final CardView container;

    public NativeAdLoadedListener(Activity activity, int adStyle, CardView cardView) {
        this.activity = activity;
        this.adStyle = adStyle;
        this.container = cardView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.e("AdUtils", "NativeAds: Ads Loaded");
        // The card and style are fixed at construction, so each loaded ad goes into the same card
        // and replaces what it shows.
        NativeAdHelper.renderNativeAd(nativeAd, this.activity, this.adStyle, this.container);
    }
}
