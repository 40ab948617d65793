// Stand-in for the ads SDK's logger.
package ads.internal;

import android.util.Log;

/** The SDK's log. */
public final class AdsLog {
    /** Logs an error with its cause. */
    public static void e(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
