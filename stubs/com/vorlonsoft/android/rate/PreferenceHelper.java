// Stand-in for the AndroidRate library's preference helpers.
package com.vorlonsoft.android.rate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the rating state in "androidrate_pref_file".
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE);
    }

    /** Launches counted so far. */
    public static short getLaunchTimes(Context context) {
        return (short) getPreferences(context).getInt("androidrate_launch_times", 0);
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }

    /** Whether the dialog may still be shown; false after rating or "no, thanks". */
    public static void setIsAgreeShowDialog(Context context, boolean isAgree) {
        getPreferencesEditor(context).putBoolean("androidrate_is_agree_show_dialog", isAgree).apply();
    }

    /** "Remind me later": the reminder gap and launch count start from now. */
    static void setRemindInterval(Context context) {
        getPreferencesEditor(context).putLong("androidrate_remind_interval", System.currentTimeMillis())
                .putInt("androidrate_remind_launches_number", getLaunchTimes(context)).apply();
    }
}
