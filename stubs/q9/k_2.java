// Stand-in for OkHttp's Cookie under its obfuscated name; it hands on to okhttp3.Cookie.
package q9;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * One cookie. {@code j} is the companion that parses a Set-Cookie text for a URL.
 */
public final class k_2 {
    public static final Companion j = new Companion();
    public final Cookie cookie;

    public k_2(Cookie cookie) {
        this.cookie = cookie;
    }

    @Override
    public final String toString() {
        return cookie.toString();
    }

    public static final class Companion {
        /** The cookie that {@code text} sets for {@code url}, or null when it is not valid there. */
        public final k_2 b(r_2 url, String text) {
            Cookie cookie = Cookie.parse(HttpUrl.get(url.i), text.trim());
            return cookie == null ? null : new k_2(cookie);
        }
    }
}
