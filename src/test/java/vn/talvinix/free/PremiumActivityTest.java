/*
 * Opens PremiumActivity and checks its four plan rows and what buying each one does. reset clears
 * the premium flag and the products marked through BillingManager.markBought, so every test starts
 * unpaid. Rows are reached through row(), and buy clicks one and idles the main looper so the
 * purchase result and its toast are delivered.
 */
package vn.talvinix.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import q8.BillingManager;

import vn.del.msg.free.R;
import vn.talvinix.free.toolkit.SampleSession;

/** The plans from the store's catalogue, and buying one. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private PremiumActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws InterruptedException {
        activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The billing client connects on its own thread and delivers on the main looper.
        SampleSession.await(() -> activity.adapter.getItemCount() > 0);
        list = activity.findViewById(R.id.plans);
    }

    @After
    public void reset() {
        AppConfig.premium = false;
        BillingManager.clearBought();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // A RecyclerView binds holders only for rows inside its laid-out area. Scrolling to the
        // position, then measuring and laying out at 480x800, makes
        // findViewHolderForAdapterPosition return a holder for the requested row.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private void buy(int position) {
        row(position).performClick();
        idle();
    }

    @Test
    public void plansShowPricesAndPeriods() {
        // Positions follow this order: 0 is lifetime, 1 is monthly, 3 is yearly. Position 2 is the
        // plan that buys the weekly product in boughtPlanUnlocksPremium.
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("Lifetime", text(0, R.id.type));
        assertEquals("$14.99", text(0, R.id.price));
        assertEquals("Monthly", text(1, R.id.type));
        assertEquals("$2.99", text(1, R.id.price));
        assertEquals("Billed Monthly, auto-renews, cancel any time", text(1, R.id.duration));
        assertEquals("Yearly", text(3, R.id.type));
        assertEquals("$19.99", text(3, R.id.price));
    }

    @Test
    public void purchaseIsRefusedWhileUnpaid() {
        buy(3);
        assertFalse(AppConfig.premium);
        String toast = ShadowToast.getTextOfLatestToast();
        // Without a markBought the purchase is refused. Only the toast's prefix, with error type
        // 15 and response code 1, is fixed.
        assertTrue(toast, toast.startsWith("Error type: 15 Response code: 1 "));
    }

    @Test
    public void boughtPlanUnlocksPremium() {
        BillingManager.markBought("del.msg.free.premium.weekly");
        // Only the weekly product is marked bought. Buying row 3 therefore changes nothing, while
        // row 2 both sets premium and toasts the weekly product id.
        buy(3);
        assertFalse(AppConfig.premium);
        buy(2);
        assertTrue(AppConfig.premium);
        assertEquals("You have purchased del.msg.free.premium.weekly successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstRowBuysTheLifetimeProduct() {
        BillingManager.markBought("del.msg.free.premium");
        buy(0);
        assertTrue(AppConfig.premium);
        assertEquals("You have purchased del.msg.free.premium successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownProductIsReported() {
        // Calling launchPurchase directly with an id that is not in the catalogue must toast error
        // type 3 and response code 99, naming the id.
        activity.billingClient.launchPurchase(activity, "pro");
        idle();
        assertFalse(AppConfig.premium);
        assertEquals("Error type: 3 Response code: 99 Message: The product id: pro doesn't seem to exist on Play Console",
                ShadowToast.getTextOfLatestToast());
    }
}
