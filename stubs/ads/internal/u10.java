// Stand-in for the ads SDK's logger.
package ads.internal;

import android.util.Log;

/** The SDK's log; {@code h} logs an error with its cause. */
public final class u10 {
    public static void h(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
