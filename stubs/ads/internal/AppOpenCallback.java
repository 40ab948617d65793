// Stand-in for the ads SDK's app-open RTB callback.
package ads.internal;

/**
 * Binder callback of an app-open RTB load; reports to the listener its owner holds.
 */
public final class AppOpenCallback extends AppOpenCallbackStub {
    public final Owner owner;

    public AppOpenCallback(Owner owner) {
        this.owner = owner;
    }

    /** The loader that holds the RTB listener. */
    public static final class Owner {
        public final Object listener;

        public Owner(Object listener) {
            this.listener = listener;
        }
    }
}
