/*
 * Checks that ExecutionExceptionUnwrapper turns an ExecutionException into a failed future
 * carrying its cause, or carrying the exception itself when there is no cause.
 */
package ads.internal;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class ExecutionExceptionUnwrapperTest {

    private static Throwable failureOf(ExecutionException input) {
        // get() wraps the future's failure in a new ExecutionException, so getCause gives what the
        // future failed with.
        return assertThrows(ExecutionException.class, ExecutionExceptionUnwrapper.INSTANCE.apply(input)::get).getCause();
    }

    @Test
    public void failsWithTheCause() {
        IOException cause = new IOException("offline");
        assertSame(cause, failureOf(new ExecutionException(cause)));
    }

    @Test
    public void failsWithTheExceptionItselfWithoutACause() {
        ExecutionException input = new ExecutionException("no cause", null);
        assertSame(input, failureOf(input));
    }
}
