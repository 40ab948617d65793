package vn.talvinix.free.toolkit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.messages.FacebookClient;

import org.json.JSONArray;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import standin.FacebookStandIn;

/** The Facebook stand-in on the sample data, with the sample account signed in as after a login. */
public final class SampleSession extends ExternalResource {
    public FacebookStandIn standIn;

    @Override
    protected void before() throws Exception {
        standIn = FacebookStandIn.start(SampleSession.class.getResourceAsStream("/standin/sample.json"));
        System.setProperty("fb.standin", standIn.baseUrl());
        // The user id "100001" also prefixes the keys of stored lists, as in LeaveListTest.
        new FacebookClient(RuntimeEnvironment.getApplication()).saveSession("100001", "xs-100001", "dtsg-100001", "token-100001");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=100001");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=xs-100001");
    }

    @Override
    protected void after() {
        standIn.stop();
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once even after the deadline; the 20 ms sleeps let background
        // threads get ahead.
        for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** The sample account's items under key ("pages", "groups", "posts") as the server holds them now. */
    public JSONArray items(String key) throws Exception {
        // Only the first account is the sample one.
        return standIn.state.getJSONArray("accounts").getJSONObject(0).getJSONArray(key);
    }

    /**
     * Ids come back in the server's order.
     */
    public List<String> ids(String key) throws Exception {
        List<String> ids = new ArrayList<>();
        JSONArray items = items(key);
        for (int i = 0; i < items.length(); i++) ids.add(items.getJSONObject(i).getString("id"));
        return ids;
    }
}
