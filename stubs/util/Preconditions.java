// Stand-in for the Kotlin library's argument checks; Guava's Preconditions do the work.
package util;

/**
 * Argument checks.
 */
public final class Preconditions {

    /** Throws NullPointerException naming {@code name} when {@code value} is null. */
    public static void checkNotNull(Object value, String name) {
        com.google.common.base.Preconditions.checkNotNull(value, "%s must not be null", name);
    }
}
