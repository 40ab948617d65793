// Stand-in for the ads SDK's settings handle (passed to AdsInitializer, not read).
package ads.internal;

/**
 * Ads settings given to AdsInitializer.
 */
public class AdsSettings {
}
