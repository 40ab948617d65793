/*
 * Drives the app's ad managers through ads classes that expose a static inventory, a noFill switch
 * and a shownOver field, then checks which activity each ad appeared over. The Application's
 * app-open manager and these helpers keep static state across tests. So the inventory and cached
 * native ad are cleared before each test, and premium, noFill and the inventory are cleared after
 * it.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import config.AppConfig;
import vn.talvinix.free.App;

/** Interstitials, app-open ads and native ads, as the app's screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void clearAds() {
        AdLoader.inventory.clear();
        NativeAdHelper.cachedNativeAd = null;
    }

    @After
    public void reset() {
        AppConfig.premium = false;
        AppOpenAd.noFill = false;
        AdLoader.inventory.clear();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showEveryThirdShowsOnEveryThirdCall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.loadAd(activity);
        idle();
        // Two rounds show that the counter restarts after a show: each third call shows the loaded
        // ad over the activity, and idling lets a fresh ad replace it.
        for (int round = 0; round < 2; round++) {
            InterstitialAd ad = manager.interstitialAd;
            manager.showEveryThird();
            manager.showEveryThird();
            assertNull(ad.shownOver);
            manager.showEveryThird();
            assertSame(activity, ad.shownOver);
            idle();
            assertNotSame(ad, manager.interstitialAd);
        }
    }

    @Test
    public void appOpenAdShowsOnResumeAtMostOnceInFourMinutes() {
        AppOpenAdManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenAdManager;
        // Idling lets the manager created in App.onCreate finish its first load before any
        // activity resumes.
        idle();
        AppOpenAd first = manager.appOpenAd;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming the activity shows the already loaded ad at once.
        assertSame(activity, first.shownOver);
        idle();
        AppOpenAd next = manager.appOpenAd;
        Robolectric.buildActivity(Activity.class).setup();
        // A second resume right after is held back even though a new ad is loaded.
        assertNull(next.shownOver);

        // Moving lastShownAt back 240001 ms, one millisecond past four minutes, makes the next
        // resume eligible by time.
        manager.lastShownAt = System.currentTimeMillis() - 240001;
        AppConfig.premium = true;
        Robolectric.buildActivity(Activity.class).setup();
        // Premium users get no app-open ad even when the interval has passed.
        assertNull(next.shownOver);
        AppConfig.premium = false;
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(later, next.shownOver);
    }

    @Test
    public void appOpenAdLoadsAgainOnResumeAfterAFailedLoad() {
        AppOpenAdManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenAdManager;
        // With noFill set the first load fails and leaves appOpenAd null; the next resume starts a
        // new load instead of showing an ad.
        AppOpenAd.noFill = true;
        idle();
        assertNull(manager.appOpenAd);
        AppOpenAd.noFill = false;
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        AppOpenAd reloaded = manager.appOpenAd;
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad loaded on the earlier resume is shown on the following one.
        assertSame(later, reloaded.shownOver);
    }

    /** Loads a native ad into the card as the app's listener renders it (the preload runs too). */
    private static NativeAdView loadNative(Activity activity, int style, CardView card) {
        new AdLoader.Builder(activity, "unit").forNativeAd(new NativeAdLoadedListener(activity, style, card))
                .withAdListener(new AdLoadFailedListener()).build().loadAd(new AdRequest(new AdRequest.Builder()));
        // Idling runs the posted load callbacks before the card's first child is read.
        idle();
        return (NativeAdView) card.getChildAt(0);
    }

    @Test
    public void nativeAdFillsItsCardAndPreloadsTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd.Image icon = new NativeAd.Image(new ColorDrawable(Color.RED));
        NativeAd medium = new NativeAd("Medium", null, "Install", icon, null, null, 4.5, "Maker");
        NativeAd preloaded = new NativeAd("Next", "Body", null, null, null, null, null, null);
        AdLoader.inventory.add(medium);
        AdLoader.inventory.add(preloaded);
        CardView card = new CardView(activity);
        NativeAdView view = loadNative(activity, 2, card);
        // Style 2 shows the headline, body and call-to-action but hides the icon and has no media
        // view, even though this ad has an icon.
        assertSame(medium, view.nativeAd);
        assertEquals("Medium", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, view.getBodyView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertEquals(View.VISIBLE, view.getCallToActionView().getVisibility());
        assertNull(view.mediaView);
        // Serving the ad also loads the next inventory item into the shared cache.
        assertSame(preloaded, NativeAdHelper.cachedNativeAd);

        // The full layout shows the icon and media; with nothing left to serve, a plain ad is preloaded.
        NativeAd full = new NativeAd("Full", null, null, icon, null, null, null, null);
        AdLoader.inventory.add(full);
        view = loadNative(activity, 3, card);
        // Loading into the same card replaces its previous ad view instead of adding a second
        // child.
        assertEquals(1, card.getChildCount());
        assertSame(full, view.nativeAd);
        assertNotNull(view.mediaView);
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, view.getBodyView().getVisibility());
        assertEquals("Ad", NativeAdHelper.cachedNativeAd.getHeadline());
    }
}
