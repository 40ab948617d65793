// Stand-in for the Chartboost SDK's start error.
package com.chartboost.sdk.events;

/** Why the SDK could not start. */
public final class StartError {
    public final String message;

    public StartError(String message) {
        this.message = message;
    }
}
