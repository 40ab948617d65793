// Stand-in for the AndroidRate library's app information helper (obfuscated as o8.a_2).
package o8;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The running app's version code and name, read from the package manager.
 */
public final class a_2 {
    public final long a;
    public final String c;

    private a_2(long versionCode, String versionName) {
        this.a = versionCode;
        this.c = versionName;
    }

    public static a_2 a(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new a_2(info.getLongVersionCode(), info.versionName == null ? "" : info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new a_2(0L, "");
        }
    }
}
