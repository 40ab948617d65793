// Stand-in for a Chartboost SDK internal request receiver.
package com.chartboost.sdk.impl;

/** Receives the requests handed to it. */
public interface c0_2 {
    void a(r_2 request);
}
