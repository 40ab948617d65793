// Stand-in for the ads SDK's app settings provider (passed to AdsInitializer, not read).
package ads.internal;

/**
 * App settings given to AdsInitializer.
 */
public class AppSettingsProvider {
}
