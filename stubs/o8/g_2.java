// Stand-in for the AndroidRate library's dialog options (obfuscated as o8.g_2).
package o8;

import java.lang.ref.SoftReference;

/**
 * What the rate dialog shows: message, positive button text, title, and the button listener.
 */
public final class g_2 {
    public String a;
    public String b;
    public String c;
    public SoftReference<h_2> d;
}
