// Stand-in for OkHttp's internal utilities under their obfuscated name; it hands on to okhttp3.
package r9;

import java.io.IOException;
import java.nio.charset.Charset;

import ca.f_2;

import okhttp3.internal.Util;

/**
 * Byte-order-mark handling.
 */
public final class b_2 {
    /** The charset a byte-order mark at the head of the source names (and skips), else the default. */
    public static Charset r(f_2 source, Charset defaultCharset) throws IOException {
        return Util.readBomAsCharset(source.source, defaultCharset);
    }
}
