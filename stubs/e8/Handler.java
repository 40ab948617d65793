// Stand-in for an SDK-internal event handler.
package e8;

/** Handles the events it is given. */
public interface Handler {
    void handle(Event event);
}
