/*
 * Builds the toolkit Menu and reads the request field of its banner AdView to see whether a load
 * was started under each consent status and premium flag. reset puts both static settings back
 * after every test, because they outlive the activity that read them. A second test checks that
 * the start result has reached the presenter by the time setup returns.
 */
package vn.talvinix.free;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import vn.del.msg.free.R;
import vn.talvinix.free.toolkit.Menu;

/** Banners on the toolkit screen, and the Chartboost start it makes. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    @After
    public void reset() {
        AppConfig.premium = false;
        consent(ConsentInformation.NOT_REQUIRED);
    }

    private static void consent(int status) {
        // The status is written onto the consentInformation object of the ConsentManager that
        // getInstance returns, so every banner() built afterwards sees it.
        ConsentManager.getInstance(RuntimeEnvironment.getApplication()).consentInformation.consentStatus = status;
    }

    private static AdView banner() {
        return Robolectric.buildActivity(Menu.class).setup().get().findViewById(R.id.adView);
    }

    @Test
    public void bannerLoadsOnlyWithConsentAndWithoutPremium() {
        // Each banner() call builds a fresh activity, so each assertion reflects the status set
        // just before it. Premium blocks the load even when consent is OBTAINED.
        assertNotNull(banner().request);
        consent(ConsentInformation.REQUIRED);
        assertNull(banner().request);
        consent(ConsentInformation.OBTAINED);
        assertNotNull(banner().request);
        AppConfig.premium = true;
        assertNull(banner().request);
    }

    @Test
    public void chartboostStartCallbackArrives() {
        // The start result is posted to the main looper, which the activity's setup runs.
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        assertTrue(menu.presenter.chartboostStarted);
    }
}
