/*
 * Runs one deferred action picked by kind: a rewarded-ad reward, a Runnable run on behalf of a
 * TaskRunner.Entry, three billing-listener notifications, and, by default, closing the progress
 * dialog of ChangePricacyActivity and reporting how many posts changed. The target and arg are
 * untyped, so each kind must be built with the objects its branch casts, or run() throws
 * ClassCastException.
 */
package app.tasks;

import android.app.Dialog;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.RewardedImpl;

import q8.BillingManager;

import s8.BillingEvent;
import s8.PurchaseResult;

import ads.internal.ProgressDialogHelper;

import vn.talvinix.free.toolkit.ChangePricacyActivity;

import y7.TaskRunner;

import java.util.ArrayList;
import java.util.Objects;

/** Runs one of several queued actions, selected by {@code kind}. */
public final class UiActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RewardedImpl.notifyRewardEarned((RewardedCallback)this.target, (Rewarded)this.arg);
                return;
            }
            case 1: {
                Runnable runnable = (Runnable)this.target;
                TaskRunner.Entry entry = (TaskRunner.Entry)this.arg;
                // Kind 1 tells the entry only about a failure, then rethrows so the exception also
                // reaches the thread running this task. Success is not reported here.
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    entry.onFailure(e);
                    throw e;
                }
            }
            case 2: {
                BillingManager billingManager = (BillingManager)this.target;
                BillingResult billingResult = (BillingResult)this.arg;
                // The billing error is built from code 15 and the result's b and a fields.
                billingManager.listener.onBillingError(new BillingEvent(15, billingResult.b, billingResult.a));
                return;
            }
            case 3: {
                BillingManager billingManager = (BillingManager)this.target;
                billingManager.listener.onConnected();
                return;
            }
            case 4: {
                BillingManager billingManager = (BillingManager)this.target;
                PurchaseResult purchaseResult = (PurchaseResult)this.arg;
                billingManager.listener.onPurchaseResult(purchaseResult);
                return;
            }
        }
        ChangePricacyActivity activity = (ChangePricacyActivity)this.target;
        ArrayList changedPosts = (ArrayList)this.arg;
        ProgressDialogHelper helper = activity.progressHelper;
        // The helper must exist, otherwise requireNonNull throws before the toast or the presenter
        // call.
        Objects.requireNonNull(helper);
        try {
            ((Dialog)helper.dialog).dismiss();
        } catch (Exception e) {
            // the dialog may already be gone
        }
        // The count is the size of the arg list. A list of 4, for example, shows "4 posts was
        // changed successfully!!" for the long toast duration.
        Toast.makeText(activity, changedPosts.size() + " posts was changed successfully!!", Toast.LENGTH_LONG).show();
        activity.presenter.showEveryThird();
    }

    public UiActionTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
