// Stand-in for the Chartboost SDK's start callback.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

/** Told when the SDK start has finished. */
public interface StartCallback {
    /** {@code error} is null when the start succeeded. */
    void onStartCompleted(StartError error);
}
