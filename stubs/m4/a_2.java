// Stand-in for the ads SDK's app-open ad.
package m4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * An app-open ad. {@code b} loads one for an ad unit and hands it to the callback on the main
 * thread, or, while a test has set {@code noFill}, fails; {@code c} shows it, recording the
 * activity it was shown over.
 */
public final class a_2 {
    public static boolean noFill;
    public Activity shownOver;

    public static void b(Context context, String adUnitId, AdRequest adRequest, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                callback.d(new k4.i_2());
            } else {
                callback.e(new a_2());
            }
        });
    }

    public final void c(Activity activity) {
        this.shownOver = activity;
    }

    /** Hears how an app-open load ended: {@code e} loaded (the ad), {@code d} failed. */
    public abstract static class a_3 {
        public abstract void d(k4.i_2 adError);

        public abstract void e(Object ad);
    }
}
