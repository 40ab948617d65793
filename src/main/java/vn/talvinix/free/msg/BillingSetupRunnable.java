/*
 * Installs a BillingListener on the activity's billingClient when run, so purchase and restore
 * callbacks set the global AppConfig.premium flag and tell the user with toasts. Restore and
 * purchase toasts appear only when premium was not already set, so repeated callbacks stay quiet.
 * Errors are logged and toasted every time. Nothing here connects or queries; the assignment just
 * replaces whatever listener the client held before.
 */
package vn.talvinix.free.msg;

import android.util.Log;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import q8.BillingListener;

import s8.BillingEvent;
import s8.PurchaseResult;
import s8.c_2;

import config.AppConfig;

public final class BillingSetupRunnable implements Runnable {
  public final Menu activity;

  public BillingSetupRunnable(Menu activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.billingClient.listener = new BillingListener() {
      @Override
      public final void onPurchasesRestored(List list) {
        // Only the first restored purchase is looked at; an empty list leaves premium unchanged.
        Iterator itr = list.iterator();

        if (itr.hasNext()) {
          PurchaseResult p = (PurchaseResult)itr.next();
          if (!AppConfig.premium) {
            // The flag is checked before it is set, so the restore toast appears only on the first
            // unlock; it is posted through runOnUiThread.
            activity.runOnUiThread(new ToastRunnable(BillingSetupRunnable.this, p.product));
          }

          AppConfig.premium = true;
        }
      }

      @Override
      public final void onProductsFetched(List<c_2> list) {
      }

      @Override
      public void onPurchaseResult(PurchaseResult p) {
        // Same ordering as a restore: the message shows only when this purchase is what turns
        // premium on.
        if (!AppConfig.premium) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(activity, "You have purchased  " + p.product + " successfully", Toast.LENGTH_LONG).show();
            }
          });
        }

        AppConfig.premium = true;
      }

      @Override
      public void onConnected() {
      }

      @Override
      public void onBillingError(BillingEvent error) {
        Log.d("BillingConnector", "Error type: " + error.errorType + " Response code: " + error.responseCode + " Message: " + error.message);
        Toast.makeText(activity, "Error type: " + error.errorType + " Response code: " + error.responseCode + " Message: " + error.message, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onDisconnected() {
      }
    };
  }

}
