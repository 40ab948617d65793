// Stand-in for the ads SDK's native ad loader.
package k4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ads.internal.vl;

/**
 * Loads native ads for one ad unit. It serves the ads put in {@link #inventory} first, then a plain
 * ad with just a headline. Results arrive on the main thread.
 */
public final class d_2 {
    public static final Queue<y4.b_2> inventory = new ConcurrentLinkedQueue<>();

    public y4.b_2.c_2 loadedListener;

    /** Sets the native ad options (a remote call in the SDK); the stand-in's ads take none. */
    public final void y3(vl options) throws RemoteException {
    }

    public final void a(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            y4.b_2 ad = inventory.poll();
            loadedListener.a(ad != null ? ad : new y4.b_2("Ad", null, null, null, null, null, null, null));
        });
    }

    /** Builds a loader; {@code b} is the loader being built. */
    public static final class a_2 {
        public final d_2 b;

        public a_2(Context context, String adUnitId) {
            this.b = new d_2();
        }

        public final a_2 b(y4.b_2.c_2 listener) {
            b.loadedListener = listener;
            return this;
        }

        /** Sets the failure listener; the stand-in always serves an ad. */
        public final a_2 c(c_2 listener) {
            return this;
        }

        public final d_2 a() {
            return b;
        }
    }
}
