// Stand-in for a Chartboost SDK internal event tracker.
package com.chartboost.sdk.impl;

import e5.LogEvent;

/** Takes the log events handed to it. */
public interface u0_2 {
    void track(LogEvent event);

    static void a(u0_2 tracker, LogEvent event) {
        tracker.track(event);
    }
}
