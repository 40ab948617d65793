// Stand-in for Kotlin's closeFinally under its obfuscated name; it hands on to kotlin.io.
package d;

import java.io.Closeable;

/**
 * Closes a resource after a use that ended normally (null) or with a throwable.
 */
public final class a_2 {
    public static void h(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
