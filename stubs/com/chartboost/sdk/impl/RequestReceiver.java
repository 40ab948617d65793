// Stand-in for a Chartboost SDK internal request receiver.
package com.chartboost.sdk.impl;

/** Receives the requests handed to it. */
public interface RequestReceiver {
    void receive(Request request);
}
