// Stand-in for Kotlin's string functions under their obfuscated name; it hands on to kotlin.text.
package k9;

/**
 * String helpers.
 */
public final class i_2 {
    /** Whether both are equal ignoring case (both null counts as equal). */
    public static boolean q(String a, String b) {
        return kotlin.text.StringsKt.equals(a, b, true);
    }
}
