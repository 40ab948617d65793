// Stand-in for an SDK-internal component context.
package x7;

/** What a component is created in. */
public interface Context {
}
