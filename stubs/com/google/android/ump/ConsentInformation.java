// Stand-in for the consent SDK's consent record.
package com.google.android.ump;

/**
 * The user's ad consent. The stand-in shows no consent form: it starts as a device for which no
 * form is required (NOT_REQUIRED), so ads may be requested; a test may set another status itself.
 * Ads may be requested once consent is obtained or not required.
 */
public final class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    /**
     * The SDK reports UNKNOWN until its consent info is updated.
     */
    public int consentStatus = NOT_REQUIRED;

    public boolean canRequestAds() {
        return consentStatus == OBTAINED || consentStatus == NOT_REQUIRED;
    }
}
