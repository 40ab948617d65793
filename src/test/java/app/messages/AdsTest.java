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

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ads.internal.mv;
import config.AppConfig;
import vn.talvinix.free.App;

/** Interstitials, app-open ads and native ads, as the app's screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void clearAds() {
        k4.d_2.inventory.clear();
        NativeAdHelper.cachedNativeAd = null;
    }

    @After
    public void reset() {
        AppConfig.premium = false;
        m4.a_2.noFill = false;
        k4.d_2.inventory.clear();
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
        idle();
        m4.a_2 first = manager.appOpenAd;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, first.shownOver);
        idle();
        m4.a_2 next = manager.appOpenAd;
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(next.shownOver);

        manager.lastShownAt = System.currentTimeMillis() - 240001;
        AppConfig.premium = true;
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(next.shownOver);
        AppConfig.premium = false;
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(later, next.shownOver);
    }

    @Test
    public void appOpenAdLoadsAgainOnResumeAfterAFailedLoad() {
        AppOpenAdManager manager = ((App) RuntimeEnvironment.getApplication()).appOpenAdManager;
        m4.a_2.noFill = true;
        idle();
        assertNull(manager.appOpenAd);
        m4.a_2.noFill = false;
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        m4.a_2 reloaded = manager.appOpenAd;
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(later, reloaded.shownOver);
    }

    /** Loads a native ad into the card as the app's listener renders it (the preload runs too). */
    private static NativeAdView loadNative(Activity activity, int style, CardView card) {
        new k4.d_2.a_2(activity, "unit").b(new NativeAdLoadedListener(activity, style, card))
                .c(new AdLoadFailedListener()).a().a(new k4.e_2(new k4.e_2.a_2()));
        idle();
        return (NativeAdView) card.getChildAt(0);
    }

    @Test
    public void nativeAdFillsItsCardAndPreloadsTheNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mv icon = new mv(new ColorDrawable(Color.RED));
        y4.b_2 medium = new y4.b_2("Medium", null, "Install", icon, null, null, 4.5, "Maker");
        y4.b_2 preloaded = new y4.b_2("Next", "Body", null, null, null, null, null, null);
        k4.d_2.inventory.add(medium);
        k4.d_2.inventory.add(preloaded);
        CardView card = new CardView(activity);
        NativeAdView view = loadNative(activity, 2, card);
        assertSame(medium, view.nativeAd);
        assertEquals("Medium", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, view.getBodyView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertEquals(View.VISIBLE, view.getCallToActionView().getVisibility());
        assertNull(view.mediaView);
        assertSame(preloaded, NativeAdHelper.cachedNativeAd);

        // The full layout shows the icon and media; with nothing left to serve, a plain ad is preloaded.
        y4.b_2 full = new y4.b_2("Full", null, null, icon, null, null, null, null);
        k4.d_2.inventory.add(full);
        view = loadNative(activity, 3, card);
        assertEquals(1, card.getChildCount());
        assertSame(full, view.nativeAd);
        assertNotNull(view.mediaView);
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, view.getBodyView().getVisibility());
        assertEquals("Ad", NativeAdHelper.cachedNativeAd.d());
    }
}
