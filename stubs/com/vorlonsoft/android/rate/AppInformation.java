// Stand-in for the AndroidRate library's app information helper.
package com.vorlonsoft.android.rate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The running app's version code and name, read from the package manager.
 */
public final class AppInformation {
    public final long appLongVersionCode;
    public final String appVersionName;

    private AppInformation(long versionCode, String versionName) {
        this.appLongVersionCode = versionCode;
        this.appVersionName = versionName;
    }

    public static AppInformation getInstance(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInformation(info.getLongVersionCode(), info.versionName == null ? "" : info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInformation(0L, "");
        }
    }
}
