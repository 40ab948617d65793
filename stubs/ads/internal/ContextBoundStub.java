// Stand-in for the ads SDK's base of context-bound objects.
package ads.internal;

/**
 * Base of an object bound to the holder's context.
 */
public class ContextBoundStub {
    public ContextBoundStub(ContextHolder holder) {
    }
}
