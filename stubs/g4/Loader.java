// Stand-in for an SDK-internal loader.
package g4;

/** Produces a value on each call. */
public interface Loader {
    Object load();
}
