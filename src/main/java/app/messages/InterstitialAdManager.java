package app.messages;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import config.AppConfig;
import vn.talvinix.free.ConsentManager;

/**
 * A screen's interstitial ads: keeps one loaded, shows it when asked (or on every third ask) and
 * loads the next. Ads are loaded and shown only with ad consent and without a purchase.
 */
public final class InterstitialAdManager {
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String CHARTBOOST_APP_ID = "chartboost-app-id";
    public static final String CHARTBOOST_APP_SIGNATURE = "chartboost-app-signature";
    public Activity activity;
    public InterstitialAd interstitialAd;
    public int showRequests = 0;
    public boolean chartboostStarted = false;

    public final void loadAd(Activity activity) {
        // Kept even when the checks below stop the load.
        this.activity = activity;
        // Only onAdLoaded is handled, so a failed load leaves interstitialAd null and showAd then
        // does nothing.
        if (AppConfig.premium || !ConsentManager.getInstance(activity).canRequestAds()) {
            return;
        }
        InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                InterstitialAdManager.this.interstitialAd = ad;
            }
        });
    }

    /** Shows the loaded ad, if any, and starts loading the next; a shown ad is never shown again. */
    public final void showAd() {
        InterstitialAd ad = this.interstitialAd;
        if (ad == null || AppConfig.premium) {
            return;
        }
        // Cleared before show, so a second call can't show this ad and the reload below fills an
        // empty slot.
        this.interstitialAd = null;
        ad.show(this.activity);
        // The reload passes loadAd's premium and consent checks again.
        loadAd(this.activity);
    }

    public final void showEveryThird() {
        this.showRequests++;
        // Shows on the 3rd, 6th and 9th ask; the asks in between only count.
        if (this.showRequests % 3 == 0) {
            showAd();
        }
    }

    public final void initChartboost(Activity activity) {
        Chartboost.startWithAppId(activity, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE, new StartCallback() {
            @Override
            public final void onStartCompleted(StartError error) {
                // Only a start without an error marks it started; a failure sets false.
                InterstitialAdManager.this.chartboostStarted = error == null;
                Log.d("AdUtils", "Chartboost start: " + (error == null ? "done" : "failed"));
            }
        });
    }
}
