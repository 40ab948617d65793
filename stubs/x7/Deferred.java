// Stand-in for an SDK-internal deferred value.
package x7;

import g4.Sink;

/** Holds one value, {@link State#EMPTY} until given, and the handler waiting for it. */
public final class Deferred {
    public Object delegate = State.EMPTY;
    public Sink handler;

    public Deferred(Sink handler) {
        this.handler = handler;
    }
}
