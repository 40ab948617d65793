// Stand-in for the ads SDK's settings listener of AdsInitializer.
package ads.internal;

import services.AdsServices;
import settings.SettingsStoreImpl;

/**
 * Runs when the settings store changes; kind 1 completes the future with the settings JSON.
 */
public final class SettingsListener implements Runnable {
    public final AdsInitializer owner;
    public final SettableFuture future;
    public final int kind;

    public SettingsListener(AdsInitializer owner, SettableFuture future, int kind) {
        this.owner = owner;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            future.set(((SettingsStoreImpl) AdsServices.INSTANCE.settingsSupplier.get()).getAppSettings().json);
        }
    }
}
