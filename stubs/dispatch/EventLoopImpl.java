// Stand-in for the coroutine library's event loop implementation.
package dispatch;

/**
 * An event loop on a thread of its own.
 */
public abstract class EventLoopImpl extends ThreadDispatcher {

    /** A block to run at {@code timeMillis} (System.currentTimeMillis time). */
    public static class DelayedTask implements Runnable {
        public final long timeMillis;
        public final Runnable block;

        public DelayedTask(long timeMillis, Runnable block) {
            this.timeMillis = timeMillis;
            this.block = block;
        }

        @Override
        public void run() {
            block.run();
        }
    }
}
