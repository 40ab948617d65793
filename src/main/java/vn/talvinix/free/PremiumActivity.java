/*
 * Shows the store's plans in a RecyclerView over the shared plans list, which fills when
 * BillingManager reports fetched products. The activity acts as both the adapter's BillingHost and
 * the billing listener. The connection, restore and disconnect callbacks do nothing. A purchase
 * result sets the global premium flag and shows a toast, and an error toasts its type, code and
 * message.
 */
package vn.talvinix.free;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.messages.BillingHost;
import app.messages.SubscriptionAdapter;

import base.BaseActivity;

import config.AppConfig;

import q8.BillingListener;
import q8.BillingManager;

import s8.BillingEvent;
import s8.PurchaseResult;
import s8.c_2;

import vn.del.msg.free.R;

/**
 * Premium screen: lists the store's plans with their prices; a row buys that plan, and a
 * purchase turns premium on.
 */
public class PremiumActivity extends BaseActivity implements BillingHost, BillingListener {
    public BillingManager billingClient;
    public final ArrayList<c_2> plans = new ArrayList<>();
    public SubscriptionAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        RecyclerView list = findViewById(R.id.plans);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubscriptionAdapter(plans, this);
        list.setAdapter(adapter);

        // The lifetime product comes first: PlanClickListener buys it from row 0.
        billingClient = new BillingManager(this);
        billingClient.e = Arrays.asList("del.msg.free.premium");
        billingClient.f = Arrays.asList("del.msg.free.premium.monthly", "del.msg.free.premium.weekly",
                "del.msg.free.premium.yearly");
        billingClient.listener = this;
        billingClient.e();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // billingClient is set in onCreate, so it is non-null by the time k() is called here.
        billingClient.k();
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onProductsFetched(List<c_2> products) {
        // Products are appended to the list the adapter already holds, then the adapter redraws
        // the whole list.
        plans.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPurchasesRestored(List<PurchaseResult> purchases) {
    }

    @Override
    public void onPurchaseResult(PurchaseResult purchase) {
        // Any reported purchase, lifetime or subscription, turns on the process-wide premium flag;
        // nothing here checks which product it was.
        AppConfig.premium = true;
        Toast.makeText(this, "You have purchased " + purchase.product + " successfully", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBillingError(BillingEvent error) {
        Toast.makeText(this, "Error type: " + error.errorType + " Response code: " + error.responseCode + " Message: " + error.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDisconnected() {
    }
}
