// Stand-in for the ads SDK's flag value registry.
package client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Current value of each flag, keyed by the flag.
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Map<Object, Object> values = new ConcurrentHashMap<>();
}
