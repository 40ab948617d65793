// Stand-in for the ads SDK's future helpers; Guava's futures do the work.
package ads.internal;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Executor;

/**
 * Builds completed futures and attaches callbacks.
 */
public final class Futures {

    public static ResultFuture immediateFuture(Object value) {
        SettableFuture future = new SettableFuture();
        future.set(value);
        return future;
    }

    public static ResultFuture immediateFailedFuture(Throwable failure) {
        SettableFuture future = new SettableFuture();
        future.setException(failure);
        return future;
    }

    public static void addCallback(ResultFuture future, FutureCallback<Object> callback, Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, callback, executor);
    }
}
