// Stand-in for the AndroidRate library's dialog manager type (obfuscated as o8.f_2).
package o8;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds the rate dialog for the context it holds, from the dialog and store options.
 */
public abstract class f_2 {
    public Context d;
    public final g_2 e;
    public final j_2 f;

    protected f_2(Context context, g_2 dialogOptions, j_2 storeOptions) {
        this.d = context;
        this.e = dialogOptions;
        this.f = storeOptions;
    }

    public abstract Dialog a();
}
