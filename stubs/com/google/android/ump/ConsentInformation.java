// Stand-in for the consent SDK's consent record.
package com.google.android.ump;

/**
 * The user's ad consent. It stays unknown until it is set (the stand-in shows no consent form);
 * ads may be requested once consent is obtained or not required.
 */
public final class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public int consentStatus = UNKNOWN;

    public boolean canRequestAds() {
        return consentStatus == OBTAINED || consentStatus == NOT_REQUIRED;
    }
}
