// Stand-in for an SDK-internal function run on a database.
package h6;

/** A function applied to a database. */
public interface SqlFunction {
    Object apply(Object database);
}
