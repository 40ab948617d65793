/*
 * Stores each native ad loaded by NativeAdHelper's precache in its static cache field, replacing
 * any held ad.
 */
package app.messages;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoadedCacheListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHelper.cachedNativeAd = nativeAd;
    }
}
