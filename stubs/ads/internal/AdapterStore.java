// Stand-in for the ads SDK's mediation adapter store.
package ads.internal;

/**
 * Holds the mediation adapters; prepared before initialization starts.
 */
public class AdapterStore {
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
