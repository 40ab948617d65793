// Stand-in for the ads SDK's ad request.
package com.google.android.gms.ads;

/**
 * A request for one ad. The stand-in request carries nothing beyond being made through a builder.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** Builds requests. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
