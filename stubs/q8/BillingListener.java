// Stand-in for the billing connector library's event listener.
package q8;

import java.util.List;

import s8.BillingEvent;
import s8.PurchaseResult;
import s8.c_2;

/** Receives a billing client's events, on the main thread. */
public interface BillingListener {
    void onConnected();

    void onProductsFetched(List<c_2> products);

    /** Purchases already owned, found when the client connects. */
    void onPurchasesRestored(List<PurchaseResult> purchases);

    void onPurchaseResult(PurchaseResult purchase);

    void onBillingError(BillingEvent error);

    void onDisconnected();
}
