// Stand-in for the ads SDK's version info.
package ads.internal;

/**
 * The SDK version number that AdsInitializer compares with its minimum.
 */
public final class VersionProvider {
    public final int version;

    public VersionProvider(int version) {
        this.version = version;
    }
}
