// Stand-in for the billing connector library's client (Play Billing), also named q8.s_2.
// No store can be had here: the catalogue comes from q8/catalogue.json beside this file, and the
// account has paid for nothing. Only a test's own markBought(id) call makes an id bought.
package q8;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tasks.BillingTask;
import app.tasks.CallbackTask;
import app.tasks.ProductTask;
import app.tasks.UiActionTask;

import com.android.billingclient.api.BillingResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import s8.PurchaseResult;
import s8.c_2;
import s8.e_2;

/**
 * Billing client: connects, fetches the configured products, restores owned purchases and runs
 * purchases. Events reach {@link #listener} on the main looper.
 */
public class BillingManager {
    private static final Set<String> BOUGHT = ConcurrentHashMap.newKeySet();

    /** In-app (one-time) product ids. */
    public List<String> e = Collections.emptyList();
    /** Subscription ids. */
    public List<String> f = Collections.emptyList();
    /** Options the app switches on; the stand-in has no store to apply them to. */
    public boolean j;
    public boolean k;
    public boolean l;
    public volatile BillingListener listener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<c_2> products = new ArrayList<>();
    /** 0 not connected, 1 connected, 2 released. */
    private volatile int state;

    /**
     * The context is ignored; no Play Billing client is built from it.
     */
    public BillingManager(Context context) {
    }

    /** Test hook: the account now owns {@code productId}. */
    public static void markBought(String productId) {
        BOUGHT.add(productId);
    }

    /** Test hook: the account owns nothing again. */
    public static void clearBought() {
        BOUGHT.clear();
    }

    /** Connects. Like the store's service binding, this completes later, on another thread. */
    public final void e() {
        if (state == 2) {
            main.post(new CallbackTask(this, new BillingResult(5, "Client was released and can't be reused"), 3));
            return;
        }
        new Thread(this::connect).start();
    }

    /** Releases the client; a connected one reports the disconnect. */
    public final void k() {
        if (state == 1) {
            main.post(new CallbackTask(this, null, 4));
        }
        state = 2;
    }

    /** Buys {@code productId}; it goes through only when the account has paid for it. */
    public final void launchPurchase(Activity activity, String productId) {
        if (state != 1) {
            main.post(new BillingTask(this, new BillingResult(-1, "Billing client is not ready"), 2));
            return;
        }
        if (find(productId) == null) {
            main.post(new ProductTask(this, productId, 3));
        } else if (BOUGHT.contains(productId)) {
            main.post(new UiActionTask(this, new PurchaseResult(productId), 4));
        } else {
            // No purchase screen is shown: an unpaid product ends at once with Play Billing's
            // USER_CANCELED code (1).
            main.post(new UiActionTask(this, new BillingResult(1, "Payment for " + productId + " was not completed"), 2));
        }
    }

    private void connect() {
        // The app may set its listener from another thread just after connecting: wait for it.
        for (int i = 0; i < 500 && listener == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                return;
            }
        }
        if (listener == null || state == 2) {
            return;
        }
        JSONArray catalogue;
        try (InputStream in = BillingManager.class.getResourceAsStream("/q8/catalogue.json")) {
            catalogue = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("products");
        } catch (Exception ex) {
            throw new IllegalStateException("q8/catalogue.json", ex);
        }
        List<String> ids = new ArrayList<>(e);
        ids.addAll(f);
        List<c_2> found = new ArrayList<>();
        List<PurchaseResult> owned = new ArrayList<>();
        for (String id : ids) {
            c_2 product = parse(catalogue, id, e.contains(id) ? "inapp" : "subs");
            if (product == null) {
                main.post(new ProductTask(this, new BillingResult(4, "Item unavailable: " + id), 2));
                continue;
            }
            found.add(product);
            if (BOUGHT.contains(id)) {
                owned.add(new PurchaseResult(id));
            }
        }
        synchronized (products) {
            products.addAll(found);
        }
        state = 1;
        main.post(new UiActionTask(this, null, 3));
        main.post(() -> listener.onProductsFetched(found));
        main.post(() -> listener.onPurchasesRestored(owned));
    }

    private c_2 find(String id) {
        synchronized (products) {
            for (c_2 product : products) {
                if (product.c.equals(id)) {
                    return product;
                }
            }
        }
        return null;
    }

    /** The catalogue entry {@code id} of {@code type}, or null. */
    private static c_2 parse(JSONArray catalogue, String id, String type) {
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject item = catalogue.optJSONObject(i);
            if (!id.equals(item.optString("id")) || !type.equals(item.optString("type"))) {
                continue;
            }
            String price = item.optString("price");
            ArrayList<e_2> offers = new ArrayList<>();
            if (type.equals("subs")) {
                offers.add(new e_2(Collections.singletonList(new e_2.a_2(price))));
                return new c_2(id, type, item.optString("period"), "", offers);
            }
            return new c_2(id, type, "", price, offers);
        }
        return null;
    }
}
