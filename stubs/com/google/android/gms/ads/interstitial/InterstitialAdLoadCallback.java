// Stand-in for the ads SDK's interstitial load callback.
package com.google.android.gms.ads.interstitial;

/** Hears that an interstitial has loaded. */
public abstract class InterstitialAdLoadCallback {
    /**
     * The SDK's load callback also has onAdFailedToLoad; this one has none.
     */
    public abstract void onAdLoaded(InterstitialAd ad);
}
