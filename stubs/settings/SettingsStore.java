// Stand-in for the ads SDK's settings store interface.
package settings;

/**
 * Where the SDK's app settings are kept.
 */
public interface SettingsStore {
}
