// Stand-in for the ads SDK's interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A full-screen ad. {@code load} hands a new one to the callback on the main thread; {@code show}
 * records the activity it was shown over.
 */
public final class InterstitialAd {
    public Activity shownOver;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // This load never fails, unlike the SDK's, which can report a failed load.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public final void show(Activity activity) {
        this.shownOver = activity;
    }
}
