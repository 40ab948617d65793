// Stand-in for the ads SDK's settings store.
package settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the latest app settings JSON and runs its listeners when new settings are stored.
 */
public final class SettingsStoreImpl implements SettingsStore {
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private volatile AppSettings appSettings = new AppSettings("");

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public void setAppSettings(String json) {
        appSettings = new AppSettings(json);
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /** App settings as received, in JSON. */
    public static final class AppSettings {
        public final String json;

        public AppSettings(String json) {
            this.json = json;
        }
    }
}
