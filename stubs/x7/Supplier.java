// Stand-in for an SDK-internal supplier.
package x7;

/** Gives a value on each call. */
public interface Supplier {
    Object get();
}
