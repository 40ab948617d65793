// Stand-in for OkHttp's HttpUrl under its obfuscated name.
package q9;

/**
 * A URL; {@code i} is its text.
 */
public final class r_2 {
    public final String i;

    public r_2(String url) {
        this.i = url;
    }

    @Override
    public final String toString() {
        return i;
    }
}
