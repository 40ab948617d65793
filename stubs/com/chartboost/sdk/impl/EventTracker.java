// Stand-in for a Chartboost SDK internal event tracker.
package com.chartboost.sdk.impl;

import e5.LogEvent;

/** Takes the log events handed to it. */
public interface EventTracker {
    void track(LogEvent event);

    static void track(EventTracker tracker, LogEvent event) {
        tracker.track(event);
    }
}
