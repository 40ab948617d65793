// Stand-in for a Kotlin runtime string helper.
package m2;

/** String helpers. */
public final class Strings {
    private Strings() {
    }

    /** Joins the parts in order. */
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
