// Stand-in for the ads SDK's flag definitions.
package ads.internal;

/**
 * The flags AdsInitializer reads.
 */
public final class Flags {
    public static final IntFlag MIN_INIT_VERSION = new IntFlag(0);
    public static final LongFlag INIT_TIMEOUT_SECONDS = new LongFlag(30L);
}
