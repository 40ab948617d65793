// Stand-in for a Chartboost SDK internal request.
package com.chartboost.sdk.impl;

/** A request; {@link #a} hands it to its receiver. */
public class r_2 {
    public static void a(c0_2 source, r_2 request) {
        source.a(request);
    }
}
