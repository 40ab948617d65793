// Stand-in for the ads SDK's app-open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * An app-open ad. {@code load} loads one for an ad unit and hands it to the callback on the main
 * thread, or, while a test has set {@code noFill}, fails; {@code show} records the activity it was
 * shown over.
 */
public final class AppOpenAd {
    public static boolean noFill;
    public Activity shownOver;

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    /**
     * Nothing is displayed on screen here, unlike the SDK's show.
     */
    public final void show(Activity activity) {
        this.shownOver = activity;
    }

    /** Hears how an app-open load ended. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(LoadAdError adError);

        public abstract void onAdLoaded(AppOpenAd ad);
    }
}
