// Stand-in for the AndroidRate library's rater.
package com.vorlonsoft.android.rate;

import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The shared rater: its rules (minimum age, launches, reminder gap and launches since the
 * reminder, custom events) and the dialog and store options the prompt is built from.
 */
public final class AppRate {
    public static AppRate singleton;

    /** Custom event name to the count it must reach. */
    public final Map<String, Short> customEventsCounts = new HashMap<>();
    public final Context context;
    public final DialogOptions dialogOptions = new DialogOptions();
    public final StoreOptions storeOptions = new StoreOptions();
    /** Minimum time since install, in milliseconds. */
    public long minInstallTime;
    /** Minimum launch count. */
    public short minLaunchTimes;
    /** Minimum time since "remind me later", in milliseconds. */
    public long minRemindTime;
    /** Minimum launches since "remind me later". */
    public short minRemindLaunches;
    /** The dialog last shown. */
    public WeakReference<Dialog> dialog;

    private AppRate(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppRate with(Context context) {
        if (singleton == null) {
            synchronized (AppRate.class) {
                if (singleton == null) {
                    singleton = new AppRate(context);
                }
            }
        }
        return singleton;
    }
}
