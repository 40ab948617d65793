/*
 * Shows a full-screen app-open ad when an activity resumes, at most once per interval, while
 * keeping one ad preloaded. The constructor registers the manager for activity lifecycle callbacks
 * and starts the first load. Loads are asynchronous: the callback fills appOpenAd and clears the
 * loading flag. On each resume the manager checks the ads flag, consent and premium status, starts
 * a load if the slot is empty and idle, and shows the held ad if the interval has passed. After a
 * show it empties the slot and loads the next ad.
 */
package app.messages;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AppConfig;
import vn.del.msg.free.R;
import vn.talvinix.free.ConsentManager;

/**
 * Shows an app-open ad on activity resume. At most one ad is held, and a new load starts after
 * each show, or on a resume that finds the slot empty after a failed load.
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    /**
     * When true, a resume only records the current activity and neither loads nor shows.
     */
    public boolean adsDisabled = false;
    public AppOpenAd appOpenAd = null;
    public final Application application;
    public Activity currentActivity;
    /**
     * Starts at 0, so the first ad held on a resume shows without waiting.
     */
    public long lastShownAt = 0;
    /**
     * Set while a load is in flight so that repeated resumes do not start overlapping loads.
     */
    public boolean loading = false;

    public AppOpenAdManager(Application application) {
        this.application = application;
        // Registering here is what makes onActivityResumed run for every activity in the app.
        application.registerActivityLifecycleCallbacks(this);
        loadAppOpenAd();
    }

    public final void loadAppOpenAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        Context context = this.application;
        this.loading = true;
        // The ad unit id comes from a string resource. The call returns at once and the result
        // arrives later in one of the two callbacks.
        AppOpenAd.load(context, context.getString(R.string.ad_open), adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                // On failure the slot stays empty until the next resume loads again.
                AppOpenAdManager.this.appOpenAd = null;
                AppOpenAdManager.this.loading = false;
            }

            @Override
            public final void onAdLoaded(AppOpenAd loadedAd) {
                AppOpenAdManager.this.appOpenAd = loadedAd;
                AppOpenAdManager.this.loading = false;
            }
        });
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The activity is recorded even when ads are blocked, so it always refers to the latest
        // resumed activity.
        this.currentActivity = activity;
        if (!this.adsDisabled && ConsentManager.getInstance(this.application).canRequestAds() && !AppConfig.premium) {
            long currentTimeMillis = System.currentTimeMillis();
            // This snapshot is taken before any load starts, so an ad loaded during this call
            // cannot show until a later resume.
            AppOpenAd ad = this.appOpenAd;
            // This refills the slot after a failed load. Because the snapshot is null, the show
            // branch below is skipped on this resume.
            if (ad == null && !this.loading) {
                loadAppOpenAd();
            }
            // Show at most once every four minutes
            if (ad != null && this.currentActivity != null && currentTimeMillis - this.lastShownAt > 240000) {
                ad.show(activity);
                this.lastShownAt = currentTimeMillis;
                // The slot is cleared before reloading so the same ad is never shown twice.
                this.appOpenAd = null;
                loadAppOpenAd();
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
