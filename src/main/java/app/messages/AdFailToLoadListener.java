package app.messages;

import android.util.Log;

/**
 * Failure callback for the precache load; it only logs and leaves the cache empty.
 */
public final class AdFailToLoadListener extends k4.c_2 {
    @Override
    public final void b(k4.i_2 adError) {
        Log.e("AdUtils", "NativeAds: Fail to Load");
    }
}
