package app.messages;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared stateless instance; the app needs nothing done when the ads SDK has started.
 */
public final class AppStartCallback implements OnInitializationCompleteListener {
    public static final AppStartCallback instance = new AppStartCallback();

    @Override
    public final void onInitializationComplete() {
        // Nothing to do once the ads SDK has started.
    }
}
