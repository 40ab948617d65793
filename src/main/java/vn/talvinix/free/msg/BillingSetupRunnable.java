package vn.talvinix.free.msg;

import android.util.Log;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import q8.BillingListener;

import s8.BillingError;
import s8.ProductInfo;
import s8.PurchaseInfo;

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
        Iterator itr = list.iterator();

        if (itr.hasNext()) {
          PurchaseInfo p = (PurchaseInfo)itr.next();
          if (!AppConfig.premium) {
            activity.runOnUiThread(new ToastRunnable(BillingSetupRunnable.this, p.product));
          }

          AppConfig.premium = true;
          throw new NullPointerException();
        }
      }

      @Override
      public final void onProductsFetched(List<ProductInfo> list) {
      }

      @Override
      public void onPurchased(PurchaseInfo p) {
        if (!AppConfig.premium) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(activity, "You have purchased  " + p.product + " successfully", Toast.LENGTH_LONG).show();
            }
          });
        }

        AppConfig.premium = true;
        throw new NullPointerException();
      }

      @Override
      public void onConnected() {
      }

      @Override
      public void onBillingError(BillingError error) {
        Log.d("BillingConnector", "Error type: " + error.errorType + " Response code: " + error.responseCode + " Message: " + error.message);
        Toast.makeText(activity, "Error type: " + error.errorType + " Response code: " + error.responseCode + " Message: " + error.message, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onDisconnected() {
      }
    };
  }

}
