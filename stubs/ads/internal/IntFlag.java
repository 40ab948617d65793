// Stand-in for the ads SDK's integer flag.
package ads.internal;

import client.FlagRegistry;

/**
 * An integer flag; its value lives in {@link FlagRegistry}, starting at the default.
 */
public final class IntFlag {
    public IntFlag(int defaultValue) {
        FlagRegistry.INSTANCE.values.put(this, defaultValue);
    }
}
