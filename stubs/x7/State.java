// Stand-in for an SDK-internal deferred-value state.
package x7;

/** The value a {@link Deferred} holds before it is given one. */
public final class State {
    public static final State EMPTY = new State();

    private State() {
    }
}
