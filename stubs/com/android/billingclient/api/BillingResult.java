// Stand-in for the Play Billing library's BillingResult (the store's answer to one call).
package com.android.billingclient.api;

/** A store answer: a Play Billing response code and its debug message. */
public final class BillingResult {
    /** Response code (0 OK, 1 user canceled, 4 item unavailable, -1 service disconnected ...). */
    public final int a;
    /** Debug message. */
    public final String b;

    /**
     * The library builds these through newBuilder() instead.
     */
    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
