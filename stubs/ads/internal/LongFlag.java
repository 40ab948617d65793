// Stand-in for the ads SDK's long flag.
package ads.internal;

import client.FlagRegistry;

/**
 * A long flag; its value lives in {@link FlagRegistry}, starting at the default.
 */
public final class LongFlag {
    public LongFlag(long defaultValue) {
        FlagRegistry.INSTANCE.values.put(this, defaultValue);
    }
}
