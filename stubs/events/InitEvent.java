// Stand-in for the ads SDK's initialization events.
package events;

/**
 * Events of the SDK's initialization.
 */
public enum InitEvent {
    STARTED
}
