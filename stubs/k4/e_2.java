// Stand-in for the ads SDK's ad request under its short name.
package k4;

import com.google.android.gms.ads.AdRequest;

/** {@link AdRequest} under its short name; {@code a_2} is its builder. */
public final class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    /** The request builder under its short name. */
    public static final class a_2 extends AdRequest.Builder {
    }
}
