// Stand-in for Okio's BufferedSource under its obfuscated name; it hands on to okio.
package ca;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

/**
 * A byte source; {@code O} reads the rest of it as text.
 */
public final class f_2 implements Closeable {
    public final BufferedSource source;

    public f_2(BufferedSource source) {
        this.source = source;
    }

    public final String O(Charset charset) throws IOException {
        return source.readString(charset);
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }
}
