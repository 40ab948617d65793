// Stand-in for the AndroidRate library's rater (obfuscated as o8.b_2).
package o8;

import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The shared rater: its rules (minimum age, launches, reminder gap and launches since the
 * reminder, custom events) and the dialog and store options the prompt is built from.
 */
public final class b_2 {
    public static b_2 k;

    /** Custom event name to the count it must reach. */
    public final Map<String, Short> a = new HashMap<>();
    public final Context b;
    public final g_2 c = new g_2();
    public final j_2 d = new j_2();
    /** Minimum time since install, in milliseconds. */
    public long e;
    /** Minimum launch count. */
    public short f;
    /** Minimum time since "remind me later", in milliseconds. */
    public long g;
    /** Minimum launches since "remind me later". */
    public short h;
    /** The dialog last shown. */
    public WeakReference<Dialog> i;

    private b_2(Context context) {
        this.b = context.getApplicationContext();
    }

    public static b_2 a(Context context) {
        if (k == null) {
            synchronized (b_2.class) {
                if (k == null) {
                    k = new b_2(context);
                }
            }
        }
        return k;
    }
}
