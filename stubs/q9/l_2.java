// Stand-in for OkHttp's CookieJar under its obfuscated name.
package q9;

import java.util.List;

/**
 * Gives the cookies for a request ({@code a}) and takes those a response sets ({@code b}).
 */
public interface l_2 {
    List<k_2> a(r_2 url);

    void b(r_2 url, List<k_2> cookies);
}
