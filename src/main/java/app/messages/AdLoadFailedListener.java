/*
 * Logs an error under the AdUtils tag when a load it listens to fails; nothing else happens.
 */
package app.messages;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadFailedListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdUtils", "NativeAds: Ads Load Failed");
    }
}
