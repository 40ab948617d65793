/*
 * Tests AdsInitializer using a direct executor for its work, a real single-thread scheduler for
 * timeouts, and the shared settings store. Initialization waits until app settings arrive,
 * completes only once even when called again, skips when disabled, and times out when settings
 * never come. Each test reads the first adapter status through sdkStatus.
 */
package ads.internal;

import static org.junit.Assert.*;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import client.FlagRegistry;
import events.InitEvent;
import services.AdsServices;
import settings.SettingsStoreImpl;

@RunWith(RobolectricTestRunner.class)
public class AdsInitializerTest {
    private final SettingsStoreImpl store = (SettingsStoreImpl) AdsServices.INSTANCE.settingsSupplier.get();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Messenger messenger = new Messenger();
    private AdsInitializer initializer;

    @Before
    public void setUp() {
        // The store is shared process-wide, so each test resets it to empty settings, which keeps
        // initialize waiting.
        store.setAppSettings("");
        Executor direct = MoreExecutors.directExecutor();
        initializer = new AdsInitializer(direct, RuntimeEnvironment.getApplication(), null, direct, new AdsSettings(),
                scheduler, new AdapterStore(), new VersionProvider(1), messenger, new AppSettingsProvider());
    }

    @After
    public void tearDown() {
        scheduler.shutdownNow();
    }

    private AdapterStatus sdkStatus() {
        return (AdapterStatus) initializer.getAdapterStatuses().get(0);
    }

    @Test
    public void startsAndCompletesWhenSettingsArrive() throws Exception {
        initializer.initialize();
        // With empty settings the callback future stays pending until the store receives the
        // adapters JSON.
        assertFalse(initializer.initCallbacks.isDone());
        store.setAppSettings("{\"adapters\":{}}");

        assertEquals(Boolean.TRUE, initializer.initCallbacks.get(5, TimeUnit.SECONDS));
        assertTrue(initializer.ready);
        assertTrue(sdkStatus().ready);
        // A second call after completion posts no second STARTED event.
        initializer.initialize();
        assertEquals(Arrays.asList(InitEvent.STARTED), messenger.events);
    }

    @Test
    public void skipsWhenDisabled() throws Exception {
        initializer.enabled = false;
        initializer.initialize();
        // Re-enabling does not restart it: the disabled first call already completed the future
        // with FALSE.
        initializer.enabled = true;
        initializer.initialize();

        assertEquals(Boolean.FALSE, initializer.initCallbacks.get());
        assertTrue(initializer.initializationFailed);
        assertTrue(sdkStatus().ready);
        assertTrue(messenger.events.isEmpty());
    }

    @Test
    public void timesOutWhenNoSettingsCome() throws Exception {
        Map<Object, Object> flags = FlagRegistry.INSTANCE.values;
        // A zero-second timeout makes the scheduler fire at once; the old value is restored in
        // finally so later tests keep the real timeout.
        Object timeout = flags.put(Flags.INIT_TIMEOUT_SECONDS, 0L);
        try {
            initializer.initialize();
            assertEquals(Boolean.FALSE, initializer.initCallbacks.get(5, TimeUnit.SECONDS));
        } finally {
            flags.put(Flags.INIT_TIMEOUT_SECONDS, timeout);
        }
        assertFalse(sdkStatus().ready);
        assertEquals("Timeout.", sdkStatus().description);
        assertTrue(initializer.initializationFailed);
    }
}
