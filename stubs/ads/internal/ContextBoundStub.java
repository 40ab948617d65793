// Stand-in for the ads SDK's base of context-bound objects.
package ads.internal;

/**
 * Keeps the holder it is given.
 */
public class ContextBoundStub {
    public final ContextHolder holder;

    public ContextBoundStub(ContextHolder holder) {
        this.holder = holder;
    }
}
