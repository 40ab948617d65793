// Stand-in for the datatransport event store's configuration.
package w3;

/** The event store's configuration. */
public final class Config {
}
