// Stand-in for the ads SDK's scheduled task of AdsInitializer.
package ads.internal;

/**
 * Task run by the scheduler; kind 6 is the initialization timeout.
 */
public final class IndexedTask implements Runnable {
    public final AdsInitializer owner;
    public final int kind;

    public IndexedTask(AdsInitializer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            // Settings did not come in time: the SDK is reported not ready.
            InitCallback.finish(owner, false, "Timeout.");
        }
    }
}
