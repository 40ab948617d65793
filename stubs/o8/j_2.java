// Stand-in for the AndroidRate library's store options (obfuscated as o8.j_2).
package o8;

import android.content.Intent;

/**
 * Where the positive button goes: the store type (11: the given intents) and the intents.
 */
public final class j_2 {
    public static final int INTENT = 11;

    public int a;
    public Intent[] c;
}
