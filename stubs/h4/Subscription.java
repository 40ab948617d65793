// Stand-in for an SDK-internal event subscription.
package h4;

/** A subscription to events. */
public interface Subscription {
    /** Takes each event. */
    interface Listener {
        void accept(Object event);
    }
}
