// Stand-in for a Chartboost SDK internal helper that delivers the start result.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

/** Delivers the start result to the start callback. */
public final class StartNotifier {
    private StartNotifier() {
    }

    public static void notifyStartCompleted(StartCallback callback, StartError error) {
        callback.onStartCompleted(error);
    }
}
