// Stand-in for an SDK-internal handler type that waits for a deferred value.
package g4;

/** What waits on a {@link x7.Deferred} until its value arrives, and is handed it. */
public interface Sink {
    void handle(g8.Result result);
}
