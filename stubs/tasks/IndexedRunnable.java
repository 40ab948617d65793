// Stand-in for the ads SDK's indexed runnable.
package tasks;

import ads.internal.AdsInitializer;

/**
 * Runnable whose kind says what it does; kind 7 marks an AdsInitializer ready once its init
 * callbacks have completed.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public IndexedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((AdsInitializer) owner).ready = true;
        }
    }
}
