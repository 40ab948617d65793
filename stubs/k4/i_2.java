// Stand-in for the ads SDK's load error.
package k4;

/** Why an ad did not load: the SDK's error code and message. */
public final class i_2 {
    public final int code;
    public final String message;

    public i_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
