package ads.internal;

import java.util.concurrent.ExecutionException;

/**
 *  Single instance class that handles unwrapping of {@link ExecutionException}s.
 */
public final class ExecutionExceptionUnwrapper implements FutureTransformer {

    /**
     * Singleton instance class.
     */
    public static final ExecutionExceptionUnwrapper INSTANCE = new ExecutionExceptionUnwrapper();

    /**
     * Turns an {@link ExecutionException} into a failed {@link ResultFuture}.
     *
     * @param input the exception to be unwrapped
     * @return a future failed with the exception's cause, or with the exception itself if it has no cause
     */
    @Override
    public final ResultFuture apply(Object input) {
        ExecutionException exception = (ExecutionException) input;
        Throwable cause = exception.getCause();
        // A missing cause falls back to the wrapper itself, so the returned future always fails
        // with a non-null throwable.
        Throwable failure = cause != null ? cause : exception;

        return Futures.immediateFailedFuture(failure);
    }
}
