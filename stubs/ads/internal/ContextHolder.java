// Stand-in for the ads SDK's context holder.
package ads.internal;

import android.content.Context;

/**
 * Holds the context an SDK object is bound to.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
