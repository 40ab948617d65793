// Stand-in: the billing connector library's client under its other name (see BillingManager).
package q8;

import android.content.Context;

/** The same client as {@link BillingManager}. */
public final class s_2 extends BillingManager {
    public s_2(Context context) {
        super(context);
    }
}
