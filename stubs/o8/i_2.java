// Stand-in for the AndroidRate library's preference helpers (obfuscated as o8.i_2).
package o8;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the rating state in "androidrate_pref_file".
 */
public final class i_2 {
    private i_2() {
    }

    static SharedPreferences a(Context context) {
        return context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE);
    }

    /** Launches counted so far. */
    public static short b(Context context) {
        return (short) a(context).getInt("androidrate_launch_times", 0);
    }

    public static SharedPreferences.Editor c(Context context) {
        return a(context).edit();
    }

    /** Whether the dialog may still be shown; false after rating or "no, thanks". */
    public static void e(Context context, boolean isAgree) {
        c(context).putBoolean("androidrate_is_agree_show_dialog", isAgree).apply();
    }

    /** "Remind me later": the reminder gap and launch count start from now. */
    static void d(Context context) {
        c(context).putLong("androidrate_remind_interval", System.currentTimeMillis())
                .putInt("androidrate_remind_launches_number", b(context)).apply();
    }
}
