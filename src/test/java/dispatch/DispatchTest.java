/*
 * Checks two dispatch helpers. SafeCastKey's invoke returns a CloseableDispatcher unchanged, gives
 * null for any other Dispatcher and throws ClassCastException for an argument that is not a
 * dispatcher. ThreadDispatcher.resumeAfterDelay runs a DelayedTask only once the task's due time
 * has passed.
 */
package dispatch;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DispatchTest {

    @Test
    public void safeCastKeepsOnlyCloseableDispatchers() {
        // Creating one runs CloseableDispatcher's key checks.
        CloseableDispatcher closeable = new CloseableDispatcher() {
            public void close() {
            }
        };
        assertSame(closeable, SafeCastKey.INSTANCE.invoke(closeable));
        assertNull(SafeCastKey.INSTANCE.invoke(new Dispatcher() {
        }));
        assertThrows(ClassCastException.class, () -> SafeCastKey.INSTANCE.invoke("not an element"));
    }

    @Test
    public void threadDispatcherResumesAfterTheDelay() throws Exception {
        ThreadDispatcher dispatcher = new ThreadDispatcher() {
            public Thread getThread() {
                return Thread.currentThread();
            }
        };
        CountDownLatch resumed = new CountDownLatch(1);
        long now = System.currentTimeMillis();

        // The task falls due 500 ms after now, so it must not have run after 100 ms, but it should
        // run well within the 5 second wait.
        dispatcher.resumeAfterDelay(now, new EventLoopImpl.DelayedTask(now + 500, resumed::countDown));

        assertFalse(resumed.await(100, TimeUnit.MILLISECONDS));
        assertTrue(resumed.await(5, TimeUnit.SECONDS));
    }
}
