// Stand-in for the ads SDK's adapter initialization status.
package ads.internal;

/**
 * Whether one adapter is ready, how long it took and what it said.
 */
public final class AdapterStatus {
    public final String name;
    public final boolean ready;
    public final int latency;
    public final String description;

    public AdapterStatus(String name, boolean ready, int latency, String description) {
        this.name = name;
        this.ready = ready;
        this.latency = latency;
        this.description = description;
    }
}
