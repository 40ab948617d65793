// Stand-in for OkHttp's Callback under its obfuscated name.
package q9;

import java.io.IOException;

/**
 * Hears the outcome of an enqueued call: {@code b} with the response, {@code a} when no response
 * came.
 */
public interface e_2 {
    void a();

    void b(x response) throws IOException;
}
