/*
 * Handles a tap on a subscription row by starting a purchase through the billing client of the
 * adapter's host. Position 0 always buys a fixed product id; any other position buys the id held
 * in the plan's c field.
 */
package app.messages;

import android.view.View;

import vn.talvinix.free.PremiumActivity;

public final class PlanClickListener implements View.OnClickListener {
    public final SubscriptionAdapter adapter;
    public final s8.c_2 item;
    public final int position;

    public PlanClickListener(SubscriptionAdapter subscriptionAdapter, int position, s8.c_2 plan) {
        this.adapter = subscriptionAdapter;
        this.position = position;
        this.item = plan;
    }

    @Override
    public final void onClick(View view) {
        BillingHost billingHost = this.adapter.host;
        int i = this.position;
        String str = this.item.c;
        // Throws ClassCastException if the adapter's host is not a PremiumActivity.
        PremiumActivity premiumActivity = (PremiumActivity) billingHost;
        // The fixed id is used only because of the row position, whatever plan is bound at row 0.
        if (i == 0) {
            premiumActivity.billingClient.launchPurchase(premiumActivity, "del.msg.free.premium");
        } else {
            premiumActivity.billingClient.launchPurchase(premiumActivity, str);
        }
    }
}
