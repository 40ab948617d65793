/*
 * Starts the ad components once and tracks how ready each adapter is. The constructor records a
 * start time and adds a not-ready status for the SDK's own entry. On the full path, initialize()
 * works under a lock: it prepares the adapter store, announces the start, attaches a listener to
 * initCallbacks, schedules a timeout task and waits for the app settings JSON from
 * getInitializationFuture(). When switched off, below the minimum version or disabled, it instead
 * marks the SDK entry ready and completes initCallbacks with false at once. Statuses sit in a
 * concurrent map that is read back as new copies.
 */
package ads.internal;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import client.FlagRegistry;
import events.InitEvent;
import services.AdsServices;
import settings.SettingsStore;
import settings.SettingsStoreImpl;
import tasks.IndexedRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Handles initialization of the Google Mobile Ads SDK and manages global ad components.
 * This class is responsible for initializing ad components and handling callbacks.
 */
public final class AdsInitializer {

    // Fields
    public final AdsSettings settings;
    public final Context context;
    public final WeakReference weakContext;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final Executor blockingExecutor;
    public final AdapterStore adapterStore;
    public final VersionProvider versionInfo;
    public final Messenger messenger;
    public final AppSettingsProvider appSettings;
    public final long startTime;

    /**
     * Set to true by both the full path and the skip path, so any later initialize() call returns
     * early or does nothing.
     */
    public boolean initializing = false;
    /**
     * Set only on the skip path, when initialization is bypassed.
     */
    public boolean initializationFailed = false;
    public boolean ready = false;
    /**
     * Completed with FALSE on the skip path; on the full path a listener is attached to it before
     * anything else is scheduled.
     */
    public final SettableFuture initCallbacks = new SettableFuture();
    /**
     * Keyed by adapter name; putting the same name again replaces the earlier entry.
     */
    public final ConcurrentHashMap adapterStatuses = new ConcurrentHashMap();
    public boolean enabled = true;

    // Constructor
    public AdsInitializer(
            Executor blockingExecutor,
            Context context,
            WeakReference weakContext,
            Executor executor,
            AdsSettings settings,
            ScheduledExecutorService scheduler,
            AdapterStore adapterStore,
            VersionProvider versionInfo,
            Messenger messenger,
            AppSettingsProvider appSettings) {

        this.settings = settings;
        this.context = context;
        this.weakContext = weakContext;
        this.executor = executor;
        this.scheduler = scheduler;
        this.blockingExecutor = blockingExecutor;
        this.adapterStore = adapterStore;
        this.versionInfo = versionInfo;
        this.messenger = messenger;
        this.appSettings = appSettings;
        // Taken from the monotonic clock that counts time since boot, so wall-clock changes do not
        // affect it.
        this.startTime = SystemClock.elapsedRealtime();

        // Seeds the SDK's own entry as not ready, with an empty description and latency 0; the
        // skip path later overwrites this same key with ready=true.
        this.putAdapterStatus(
                "com.google.android.gms.ads.MobileAds",
                false,
                "",
                0
        );
    }

    // Main methods
    public final void initialize() {
        // When this switch is on, the whole full path is bypassed and control falls through to the
        // skip block.
        boolean disabled = ((Boolean) Switches.INIT_DISABLED.get()).booleanValue();

        // feature flag
        if (!disabled) {
            int sdkVersion = this.versionInfo.version;
            IntFlag target = Flags.MIN_INIT_VERSION;
            FlagRegistry registry = FlagRegistry.INSTANCE;
            int targetVersion = ((Integer) registry.values.get(target)).intValue();

            // For example, with version 5 and a minimum of 7, or with enabled false, the full path
            // is not taken and the skip block runs instead.
            if (sdkVersion >= targetVersion && this.enabled) {
                boolean isInitializing = this.initializing;

                // A check without the lock that returns quickly; it is repeated inside the lock so
                // two callers at the same moment cannot both run setup.
                if (isInitializing) {
                    return;
                }

                synchronized (this) {
                    isInitializing = this.initializing;
                    if (isInitializing) {
                        return;
                    }

                    this.adapterStore.prepare();
                    this.messenger.dispatch(InitEvent.STARTED);

                    SettableFuture callbacks = this.initCallbacks;
                    IndexedRunnable listener = new IndexedRunnable(this, 7);

                    Executor listenerExecutor = this.executor;
                    callbacks.addListener(listener, listenerExecutor);

                    // Set before the settings future is requested, so a re-entrant call on this
                    // thread sees it and returns.
                    this.initializing = true;

                    // The method is synchronized on this, but the lock is already held here; Java
                    // monitors are re-entrant, so the call does not block.
                    ResultFuture settingsFuture = this.getInitializationFuture();

                    ScheduledExecutorService timeoutScheduler = this.scheduler;
                    IndexedTask timeoutTask = new IndexedTask(this, 6);

                    LongFlag timeoutFlag = Flags.INIT_TIMEOUT_SECONDS;
                    Long timeoutValue = (Long) registry.values.get(timeoutFlag);
                    long timeout = (timeoutValue).longValue();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // For example, a flag value of 30 runs the timeout task 30 seconds from now;
                    // the returned handle is not kept, so the task is not cancelled when the
                    // settings arrive first.
                    timeoutScheduler.schedule(timeoutTask, timeout, unit);

                    InitCallback callback = new InitCallback(this);

                    Executor callbackExecutor = this.executor;

                    // InitCallback is given the settings JSON, or the failure, on the main
                    // executor.
                    Futures.addCallback(settingsFuture, callback, callbackExecutor);
                    return;
                }
            }
        }

        // initialization is skipped: register the SDK and complete at once
        if (!this.initializing) {
            // Only reached when initializing is still false, so this block never undoes a full
            // path that has already started.
            String name = "com.google.android.gms.ads.MobileAds";

            this.putAdapterStatus(name, true, "", 0);
            this.initCallbacks.set(Boolean.FALSE);

            this.initializing = true;
            this.initializationFailed = true;
        }
    }

    public final synchronized ResultFuture getInitializationFuture() {
        AdsServices services = AdsServices.INSTANCE;
        String json = ((SettingsStoreImpl) services.settingsSupplier.get()).getAppSettings().json;

        // TextUtils.isEmpty treats both null and "" as empty; a non-empty stored JSON is returned
        // as a future that is already complete.
        if (!TextUtils.isEmpty(json)) {
            return Futures.immediateFuture(json);
        }
        SettableFuture future = new SettableFuture();

        SettingsStore store = services.settingsSupplier.get();
        // The listener completes this future once settings become available, so callers wait on it
        // instead of blocking.
        SettingsListener listener = new SettingsListener(this, future, 1);

        ((SettingsStoreImpl) store).addListener(listener);

        return future;
    }

    public final List getAdapterStatuses() {
        ArrayList statuses = new ArrayList();

        Set keys = this.adapterStatuses.keySet();
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();

            AdapterStatus status = (AdapterStatus) this.adapterStatuses.get(name);
            // Builds new status objects so the returned list does not share the stored instances.
            AdapterStatus copy = new AdapterStatus(name, status.ready, status.latency, status.description);

            statuses.add(copy);
        }
        return statuses;
    }

    public final void putAdapterStatus(String name, boolean ready, String description, int latency) {
        // The constructor takes latency before description, the reverse of this method's parameter
        // order.
        this.adapterStatuses.put(name, new AdapterStatus(name, ready, latency, description));
    }
}
