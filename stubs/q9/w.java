// Stand-in for OkHttp's Request under an obfuscated name.
package q9;

/**
 * A GET request for a URL.
 */
public final class w {
    public final r_2 a;

    public w(String url) {
        this.a = new r_2(url);
    }
}
