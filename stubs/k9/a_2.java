// Stand-in for Kotlin's Charsets under its obfuscated name.
package k9;

import java.nio.charset.Charset;

/**
 * Charsets; {@code b} is UTF-8.
 */
public final class a_2 {
    public static final Charset b = kotlin.text.Charsets.UTF_8;
}
