/*
 * Logs an error under the AdUtils tag when the native precache load started by NativeAdHelper
 * fails.
 */
package app.messages;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailToLoadListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdUtils", "NativeAds: Fail to Load");
    }
}
