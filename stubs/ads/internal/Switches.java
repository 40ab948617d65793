// Stand-in for the ads SDK's kill switches.
package ads.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Switches that turn SDK features off.
 */
public final class Switches {
    public static final AtomicReference<Boolean> INIT_DISABLED = new AtomicReference<>(Boolean.FALSE);
}
