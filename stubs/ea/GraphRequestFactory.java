// Stand-in for the obfuscated HTTP request library's entry point (see fa.GraphRequest).
package ea;

import fa.GraphRequest;

/**
 * Makes requests.
 */
public final class GraphRequestFactory {
    public static GraphRequest newRequest(String url) {
        return new GraphRequest(url);
    }
}
