// Stand-in for OkHttp's MediaType under its obfuscated name; okhttp3.MediaType parses the text.
package q9;

/**
 * A content type; {@code b} holds its parameters as name, value, name, value ... (the charset, the
 * one that is read).
 */
public final class t_2 {
    public final String[] b;

    public t_2(String[] params) {
        this.b = params;
    }
}
