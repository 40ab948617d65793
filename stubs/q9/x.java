// Stand-in for OkHttp's Response under its obfuscated name.
package q9;

/**
 * A response: {@code d} the status code, {@code z} the body.
 */
public final class x {
    public final int d;
    public final z z;

    public x(int code, z body) {
        this.d = code;
        this.z = body;
    }
}
