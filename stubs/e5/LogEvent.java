// Stand-in for an SDK-internal log event.
package e5;

/** An event handed to an event tracker. */
public interface LogEvent {
}
