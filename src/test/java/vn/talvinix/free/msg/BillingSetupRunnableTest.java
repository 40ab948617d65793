/*
 * Starts the home Menu with the lifetime product already marked bought and waits for billing setup
 * to restore it. The restore must set AppConfig.premium and toast the restored product id. reset
 * clears both static states afterwards.
 */
package vn.talvinix.free.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import q8.BillingManager;

import vn.talvinix.free.toolkit.SampleSession;

/** At the home screen, an owned purchase is restored when billing starts. */
@RunWith(RobolectricTestRunner.class)
public class BillingSetupRunnableTest {
    @After
    public void reset() {
        AppConfig.premium = false;
        BillingManager.clearBought();
    }

    @Test
    public void restoreAtStartSetsPremium() throws InterruptedException {
        // A stored name skips the first-run profile fetch.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_store", Context.MODE_PRIVATE)
                .edit().putString("name", "Sample User").commit();
        // commit writes the name synchronously, so it is stored before Menu's setup reads it.
        BillingManager.markBought("del.msg.free.premium");
        Robolectric.buildActivity(Menu.class).setup();
        // Premium is set from a billing callback, not during setup, so it is polled instead of
        // read right after building the activity.
        SampleSession.await(() -> AppConfig.premium);
        assertTrue(AppConfig.premium);
        assertEquals("RESTORED previous purchase del.msg.free.premium", ShadowToast.getTextOfLatestToast());
    }
}
