// Stand-in for the coroutine library's context.
package context;

/**
 * A set of elements, each found by its key.
 */
public interface ExecutionContext {

    /** A member of a context. */
    interface Element {
    }

    /** Identifies a kind of element. */
    class Key {
    }
}
