package app.messages;

/**
 * A screen that owns a billing client; SubscriptionAdapter's rows buy through it.
 */
public interface BillingHost {
}
