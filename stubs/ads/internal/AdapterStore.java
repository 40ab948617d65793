// Stand-in for the ads SDK's mediation adapter store.
package ads.internal;

/**
 * Holds the mediation adapters; the stand-in has none to prepare before initialization starts.
 */
public class AdapterStore {
    public void prepare() {
    }
}
