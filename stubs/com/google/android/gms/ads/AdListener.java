// Stand-in for the ads SDK's ad listener.
package com.google.android.gms.ads;

/** Hears about an ad's life. Does nothing unless overridden. */
public abstract class AdListener {
    /**
     * The SDK's listener also has other events, such as onAdLoaded.
     */
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
