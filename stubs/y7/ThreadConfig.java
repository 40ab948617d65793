// Stand-in for an SDK-internal worker-thread configuration.
package y7;

import android.os.StrictMode;

/** The priority and strict-mode policy a worker thread runs with. */
public final class ThreadConfig {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
