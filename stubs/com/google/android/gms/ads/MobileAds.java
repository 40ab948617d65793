// Stand-in for the ads SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Starts the ads SDK; its "initialised" callback arrives on the main thread.
 */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener callback) {
        new Handler(Looper.getMainLooper()).post(callback::onInitializationComplete);
    }
}
