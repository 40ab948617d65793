// Stand-in for the ads SDK's service registry.
package services;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import settings.SettingsStore;
import settings.SettingsStoreImpl;

/**
 * The SDK's shared services.
 */
public final class AdsServices {
    public static final AdsServices INSTANCE = new AdsServices();

    public final Supplier<SettingsStore> settingsSupplier = Suppliers.ofInstance(new SettingsStoreImpl());
}
