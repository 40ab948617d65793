// Stand-in for an SDK-internal event.
package e8;

/** An event handed to a {@link Handler}. */
public interface Event {
}
