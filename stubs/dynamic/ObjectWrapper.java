// Stand-in for the ads SDK's ObjectWrapper (named only by IAdRequestService).
package dynamic;

/**
 * An object handed across binder.
 */
public class ObjectWrapper {
}
