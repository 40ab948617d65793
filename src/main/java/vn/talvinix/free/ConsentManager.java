/*
 * Wraps the consent SDK's ConsentInformation in a lazily created, process-wide singleton, so every
 * caller asks canRequestAds through one shared object.
 */
package vn.talvinix.free;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's one view of the user's ad consent, as the consent SDK records it.
 */
public final class ConsentManager {
    private static ConsentManager instance;
    public final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the singleton holds no
            // activity alive.
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    public final boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
