package app.messages;

import android.util.Log;

/**
 * Only logs the failure; no retry is scheduled from here.
 */
public final class AdLoadFailedListener extends k4.c_2 {
    @Override
    public final void b(k4.i_2 adError) {
        Log.e("AdUtils", "NativeAds: Ads Load Failed");
    }
}
