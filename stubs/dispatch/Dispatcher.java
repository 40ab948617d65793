// Stand-in for the coroutine library's dispatcher base.
package dispatch;

import context.ExecutionContext;

/**
 * A context element that runs continuations; {@link #KEY} finds it in a context.
 */
public abstract class Dispatcher implements ExecutionContext.Element {
    public static final ExecutionContext.Key KEY = new ExecutionContext.Key();
}
