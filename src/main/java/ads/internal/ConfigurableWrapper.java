/*
 * A final subclass of ContextBoundStub that only passes its ContextHolder to the parent
 * constructor.
 */
package ads.internal;

public final class ConfigurableWrapper extends ContextBoundStub {
    public ConfigurableWrapper(ContextHolder context) {
        super(context);
    }
}
