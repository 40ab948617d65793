// Stand-in for Kotlin's progression helper under an obfuscated name in this package; it hands on
// to kotlin.internal.
package androidx.activity;

/**
 * Progression arithmetic.
 */
public final class n {
    /** The last element of the progression from start to end by step. */
    public static int j(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
