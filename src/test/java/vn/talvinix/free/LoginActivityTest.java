/*
 * Drives the sign-in flow against a FacebookStandIn server loaded from a sample JSON resource,
 * whose base URL reaches the app through the fb.standin system property. The cookies held by the
 * platform CookieManager decide the outcome: good ones yield a stored session and the Menu, while
 * stale or missing ones bring up the login dialog. Further tests cover the dialog's logout button
 * and its page-finished handling.
 */
package vn.talvinix.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import app.messages.FacebookClient;
import app.messages.LoginDialog;
import app.messages.PrefStore;

import ma.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.FacebookStandIn;

import vn.talvinix.free.msg.Menu;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    FacebookStandIn standIn;
    FacebookClient store;

    @Before
    public void setUp() throws Exception {
        standIn = FacebookStandIn.start(getClass().getResourceAsStream("/standin/sample.json"));
        // The property is set before FacebookClient or any activity is created. tearDown clears it
        // and stops the server so neither leaks into later tests.
        System.setProperty("fb.standin", standIn.baseUrl());
        store = new FacebookClient(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty("fb.standin");
        standIn.stop();
    }

    /**
     * Sets the two cookies the sign-in reads: c_user is fixed at 100001 and xs is passed in. The
     * tests show that "xs-100001" signs in, while "stale" leads to the dialog.
     */
    static void loginCookies(String xs) {
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=100001");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=" + xs);
    }

    /** Runs the main looper until the login thread has answered with a started activity or a dialog. */
    static Intent settle(Activity activity) throws InterruptedException {
        // Polls for up to 10 seconds in 20 ms steps, idling the main looper on each pass so posted
        // callbacks run before the checks. Returns null when a dialog appeared but no activity was
        // started, and fails with AssertionError after 10 seconds with neither.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || ShadowDialog.getLatestDialog() != null) return next;
        }
        throw new AssertionError("no answer from the sign-in");
    }

    @Test
    public void signInFromCookiesStoresSessionAndOpensMenu() throws Exception {
        loginCookies("xs-100001");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = settle(activity);
        assertEquals(Menu.class.getName(), next.getComponent().getClassName());
        // FacebookClient's stored session and a fresh SessionManager must both hold the values
        // paired with user 100001. The login activity must finish once it has handed over to Menu.
        assertEquals("100001", store.loadSession().userId);
        SessionManager session = new SessionManager(activity);
        assertEquals("xs-100001", session.getCredentials().xsToken);
        assertEquals("dtsg-100001", session.getFbDtsg());
        assertEquals("token-100001", session.getAccessToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrMissingCookiesOfferTheLoginDialog() throws Exception {
        loginCookies("stale");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // settle returns null because a dialog answered, not an activity. The stored userId reads
        // as the string "null", the same value seen after logout, so no session was saved.
        assertNull(settle(activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("null", store.loadSession().userId);

        // With no cookies at all, the dialog shows straight after setup without any settle.
        // ShadowDialog.reset drops the earlier dialog so that getLatestDialog can only return the
        // new one.
        CookieManager.getInstance().removeAllCookies(null);
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutButtonClearsSessionCookiesAndProfile() {
        // A saved session, a profile name and url, a NUM_DOWN_CONVO_KEY count of 2 and live
        // cookies give logout some things to clear and one thing to keep.
        store.saveSession("100001", "xs-100001", "dtsg-100001", "token-100001");
        PrefStore user = new PrefStore(RuntimeEnvironment.getApplication());
        user.prefs.edit().putString("name", "Sample User").putString("url", "pic.png").putInt("NUM_DOWN_CONVO_KEY", 2).apply();
        loginCookies("xs-100001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginDialog dialog = new LoginDialog(host);
        dialog.showLoginDialog("https://m.facebook.com/profile.php?id=100001", "100001");
        // The click closes the dialog and starts an intent. The checks that follow are made only
        // after that intent has started a new LoginActivity.
        dialog.logoutButton.performClick();
        Intent logout = shadowOf(host).getNextStartedActivity();
        assertFalse(dialog.dialog.isShowing());

        Robolectric.buildActivity(LoginActivity.class, logout).setup();
        assertEquals("null", store.loadSession().userId);
        assertNull(SessionManager.getCookies());
        assertFalse(user.prefs.contains("name") || user.prefs.contains("url"));
        assertEquals(2, user.prefs.getInt("NUM_DOWN_CONVO_KEY", 0));
        Dialog login = ShadowDialog.getLatestDialog();
        // The login dialog shown afterwards must be a different object from the one that logout
        // closed.
        assertTrue(login != dialog.dialog && login.isShowing());
    }

    @Test
    public void loginDialogOpensLoginActivityOnceAfterTheSavePasswordPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginDialog dialog = new LoginDialog(host);
        dialog.showLoginDialog("https://m.facebook.com/login", "");
        WebViewClient client = shadowOf(dialog.webView).getWebViewClient();
        // A home page seen before the save-password page starts nothing. After that page, the next
        // home page starts LoginActivity, and a further home page starts nothing, so the launch
        // happens exactly once.
        client.onPageFinished(dialog.webView, "https://m.facebook.com/home.php");
        assertNull(shadowOf(host).getNextStartedActivity());
        client.onPageFinished(dialog.webView, "https://mbasic.facebook.com/login/save-password-interstitial");
        client.onPageFinished(dialog.webView, "https://m.facebook.com/home.php");
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        client.onPageFinished(dialog.webView, "https://m.facebook.com/home.php");
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
