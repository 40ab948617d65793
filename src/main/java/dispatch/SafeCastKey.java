package dispatch;

import context.ExecutionContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Casts a context element to a CloseableDispatcher, or returns null if it is not one.
 */
public final class SafeCastKey extends Lambda implements Function1 {
    public static final SafeCastKey INSTANCE = new SafeCastKey();

    public SafeCastKey() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast fails with ClassCastException for anything that is not a context element, so
        // callers must only pass elements.
        ExecutionContext.Element element = (ExecutionContext.Element)o;
            if (element instanceof CloseableDispatcher) {
                return (CloseableDispatcher) element;
            }
            else {
                // Null signals "not this kind of element" rather than an error.
                return null;
            }
    }
}
