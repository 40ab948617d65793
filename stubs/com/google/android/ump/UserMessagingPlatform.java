// Stand-in for the consent SDK's entry point.
package com.google.android.ump;

import android.content.Context;

/** Gives the app's one consent record. */
public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }
}
