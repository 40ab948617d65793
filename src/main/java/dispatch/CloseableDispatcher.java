/*
 * Abstract closeable dispatcher whose static initializer checks Dispatcher.KEY and
 * SafeCastKey.INSTANCE against null when the class loads.
 */
package dispatch;

import java.io.Closeable;

import util.Preconditions;

public abstract class CloseableDispatcher extends Dispatcher implements Closeable {
    static {
        Preconditions.checkNotNull(Dispatcher.KEY, "baseKey");
        Preconditions.checkNotNull(SafeCastKey.INSTANCE, "safeCast");
    }
}
