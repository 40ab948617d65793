// Stand-in for the billing connector library's error report (also named BillingError).
package s8;

/** A billing failure handed to the listener: the connector's error type and the store's answer. */
public final class BillingEvent {
    public final int errorType;
    public final String message;
    public final int responseCode;

    public BillingEvent(int errorType, String message, int responseCode) {
        this.errorType = errorType;
        this.message = message;
        this.responseCode = responseCode;
    }
}
