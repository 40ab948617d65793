/*
 * Shows a short toast naming a restored product, using the Menu activity held by the
 * BillingSetupRunnable as the context. BillingSetupRunnable posts it to the UI thread when a
 * restore first turns premium on.
 */
package vn.talvinix.free.msg;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
  public final BillingSetupRunnable setupRunnable;
  public final String productName;

  public ToastRunnable(BillingSetupRunnable setupRunnable, String productName) {
    this.setupRunnable = setupRunnable;
    this.productName = productName;
  }

  @Override
  public final void run() {
    Toast.makeText(this.setupRunnable.activity, "RESTORED previous purchase " + this.productName, Toast.LENGTH_SHORT).show();
  }

}
