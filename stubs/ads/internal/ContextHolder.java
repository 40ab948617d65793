// Stand-in for the ads SDK's context holder.
package ads.internal;

/**
 * Holds the context an SDK object is bound to.
 */
public class ContextHolder {
}
