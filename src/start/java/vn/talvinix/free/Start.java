package vn.talvinix.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import app.messages2.MenuEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.FacebookStandIn;

import vn.talvinix.free.msg.Menu;

/**
 * The start: does the host's part. Runs the Facebook stand-in on the sample data, leaves the
 * sample account's login cookies as the login WebView would, opens the launcher and prints what
 * each screen it lands on shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        FacebookStandIn standIn = FacebookStandIn.start(Start.class.getResourceAsStream("/standin/sample.json"));
        System.setProperty("fb.standin", standIn.baseUrl());
        // These are the two cookies LoginActivity requires. Without either, it shows the login
        // dialog and starts no screen.
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=100001");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=xs-100001");

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = null;
        // Polls for up to 10 s in 20 ms steps. Idling the main looper lets the token thread's
        // runOnUiThread work run, and the loop stops at the first started activity.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(login).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("LoginActivity opened no screen (the login dialog is showing)");
        System.out.println("LoginActivity -> " + next.getComponent().getClassName());

        // Menu is built from the very intent LoginActivity started, so it gets the same extras.
        Menu menu = Robolectric.buildActivity(Menu.class, next).setup().get();
        System.out.println("Menu grid:");
        for (MenuEntry entry : menu.gridAdapter.items) {
            System.out.println("  " + entry.label);
        }
        standIn.stop();
    }
}
