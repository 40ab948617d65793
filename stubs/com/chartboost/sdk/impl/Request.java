// Stand-in for a Chartboost SDK internal request.
package com.chartboost.sdk.impl;

/** A request; {@link #deliver} hands it to its receiver. */
public class Request {
    public static void deliver(RequestReceiver source, Request request) {
        source.receive(request);
    }
}
