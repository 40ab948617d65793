/*
 * Runs each app.tasks runnable class in its kinds, chosen by the last constructor argument, and
 * checks what each kind passes on. Results and failures go to a task Entry and thread settings to
 * a worker. One result goes to a Deferred, and the rest cover a database cleanup, ad callbacks
 * with their ad, and events to plain handlers. One class name serves several unrelated jobs, so
 * each case pins a kind number to the arguments it expects.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ads.*;
import com.chartboost.sdk.callbacks.*;
import com.chartboost.sdk.impl.*;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import e5.LogEvent;
import e8.Event;
import e8.Handler;
import g4.*;
import g8.Result;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.util.AsyncExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x7.Deferred;
import y7.*;
import y7.TaskRunner.Entry;

/** Every kind of the app.tasks runnables, outside the billing kinds. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final RuntimeException boom = new RuntimeException("boom");

    @Test
    public void taskRunnerKindsReportSuccessAndFailureToTheEntry() {
        Entry called = new Entry();
        // Kind 2 runs the Callable and records its return value as the entry's result.
        new CallableTask((Callable<Object>) () -> "done", called, 2).run();
        assertTrue(called.succeeded);
        assertEquals("done", called.result);
        Entry callFailed = new Entry();
        // A throwing callable is recorded as the entry's failure instead of escaping run.
        new CallableTask((Callable<Object>) () -> { throw boom; }, callFailed, 2).run();
        assertSame(boom, callFailed.failure);

        Entry ran = new Entry();
        new ExecutorTask((Runnable) () -> { }, ran, 1).run();
        assertTrue(ran.succeeded);
        // Kind 1 of ExecutorTask runs the Runnable and records success with a null result.
        assertNull(ran.result);
        Entry swallowed = new Entry();
        new ExecutorTask((Runnable) () -> { throw boom; }, swallowed, 1).run();
        assertSame(boom, swallowed.failure);

        // The host's executor runs UiActionTask kind 1: it reports the failure, then rethrows it
        TaskHost host = new TaskHost(Runnable::run);
        Entry rethrown = new Entry();
        Runnable failing = () -> { throw boom; };
        assertSame(boom, assertThrows(RuntimeException.class, new DispatchTask(host, failing, rethrown, 1)::run));
        assertSame(boom, rethrown.failure);
    }

    @Test
    public void startTaskAppliesThreadPriorityAndPolicyBeforeRunning() throws InterruptedException {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        // seen holds the policy before the task, then the priority and the policy observed inside
        // it.
        String[] seen = runOnWorker(new ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, policy));
        assertEquals(String.valueOf(Process.THREAD_PRIORITY_BACKGROUND), seen[1]);
        assertEquals(policy.toString(), seen[2]);
        // Without a policy the thread keeps the one it had
        seen = runOnWorker(new ThreadConfig(Process.THREAD_PRIORITY_LOWEST, null));
        assertEquals(seen[0], seen[2]);
    }

    private static String[] runOnWorker(ThreadConfig config) throws InterruptedException {
        // A fresh worker thread keeps the priority and policy changes off the test thread; join
        // waits up to five seconds, after which unset entries stay null.
        String[] seen = new String[3];
        Thread worker = new Thread(() -> {
            seen[0] = StrictMode.getThreadPolicy().toString();
            new StartTask(config, (Runnable) () -> {
                seen[1] = String.valueOf(Process.getThreadPriority(Process.myTid()));
                seen[2] = StrictMode.getThreadPolicy().toString();
            }, 1).run();
        });
        worker.start();
        worker.join(5000);
        return seen;
    }

    @Test
    public void deferredAcceptsOneResultAndRefusesASecond() {
        List<Result> handed = new ArrayList<>();
        Deferred deferred = new Deferred(handed::add);
        Result first = new Result() { };
        // Kind 2 of JobTask hands the result to the Deferred, which stores it, passes it to its
        // handler and then drops the handler.
        new JobTask(deferred, first, 2).run();
        assertSame(first, deferred.delegate);
        assertEquals(List.of(first), handed);
        assertNull(deferred.handler);
        // A second result is refused with IllegalStateException, and the first one stays stored.
        assertThrows(IllegalStateException.class, () -> new JobTask(deferred, new Result() { }, 2).run());
        assertSame(first, deferred.delegate);
        // Nothing waiting: the result is stored, then the missing handler fails
        Deferred unwaited = new Deferred(null);
        assertThrows(NullPointerException.class, () -> new JobTask(unwaited, first, 2).run());
        assertSame(first, unwaited.delegate);
    }

    @Test
    public void logStateCleanupClearsDroppedEventsAndStampsTheUpload() {
        // An in-memory database holds just the two tables the cleanup touches: two dropped-event
        // rows to delete and one state row to stamp.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT)");
        db.execSQL("INSERT INTO log_event_dropped VALUES ('app', 1), ('app', 2)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (0)");
        // The clock returns a fixed millisecond value, which must end up in
        // last_metrics_upload_ms; apply itself returns null.
        assertNull(new LogStateCleanup(new EventStateStore(() -> 1767225600000L)).apply(db));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(1767225600000L, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void adCallbackKindsReachTheirCallbackWithTheirAd() {
        List<Object[]> calls = new ArrayList<>();
        // One dynamic proxy implements all three callback interfaces and records each method name
        // with its arguments, so every case shares one recorder.
        Object cb = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {InterstitialCallback.class, BannerCallback.class, RewardedCallback.class},
                (proxy, method, args) -> {
                    calls.add(new Object[] {method.getName(), args});
                    return null;
                });
        InterstitialCallback ic = (InterstitialCallback) cb;
        BannerCallback bc = (BannerCallback) cb;
        RewardedCallback rc = (RewardedCallback) cb;
        Interstitial i = new Interstitial();
        Banner b = new Banner();
        Rewarded r = new Rewarded();
        // Each row gives the task, the callback method it must call exactly once, the ad it must
        // pass first, and, for the load case, the error message it must pass second.
        Object[][] cases = {
            {new AdDispatchTask(ic, i, 0), "onAdDismissed", i}, {new AdDispatchTask(bc, b, 1), "onAdRequestedToShow", b},
            {new BillingTask(new InterstitialImpl(ic), i, 0), "onAdLoaded", i}, {new BillingTask(bc, b, 1), "onImpressionRecorded", b},
            {new CallableTask(bc, b, 0), "onAdClicked", b}, {new CallableTask(new RewardedImpl(rc), r, 1), "onAdLoaded", r},
            {new CallbackTask(bc, b, 0), "onAdShown", b}, {new CallbackTask(rc, r, 1), "onAdDismissed", r},
            {new DispatchTask(bc, b, "no fill", 0), "onAdLoaded", b, "no fill"}, {new JobTask(ic, i, 0), "onAdShown", i},
            {new ProductTask(new BannerImpl(bc), b, 0), "onAdLoaded", b}, {new ProductTask(rc, r, 1), "onAdClicked", r},
            {new UiActionTask(rc, r, 0), "onRewardEarned", r},
        };
        for (Object[] c : cases) {
            calls.clear();
            ((Runnable) c[0]).run();
            // The class name is the assertion message, so a failing row can be told apart.
            assertEquals(c[0].getClass().getSimpleName(), 1, calls.size());
            assertEquals(c[1], calls.get(0)[0]);
            Object[] args = (Object[]) calls.get(0)[1];
            assertSame(c[2], args[0]);
            // A load's error is the message handed on, or null from the ad's own helper
            assertEquals(c.length > 3 ? c[3] : null, args.length > 1 ? args[1] : null);
        }
    }

    @Test
    public void otherKindsHandOnWhatTheyCarry() {
        List<Object> got = new ArrayList<>();
        Event event = new Event() { };
        // Only the map entry's key is the handler
        new CallbackTask(new AbstractMap.SimpleEntry<>((Handler) got::add, "value"), event, 2).run();
        Request request = new Request();
        new ExecutorTask((RequestReceiver) got::add, request, 0).run();
        // Kind 2 runs the RunnableEx through the AsyncExecutor, here inline via Runnable::run.
        new ExecutorTask(new AsyncExecutor(Runnable::run), (AsyncExecutor.RunnableEx) () -> got.add("ran"), 2).run();
        LogEvent log = new LogEvent() { };
        new LogStateCleanup((EventTracker) got::add).accept(log);
        // In its Loader form LogStateCleanup returns what the loader gives.
        got.add(new LogStateCleanup((Loader) () -> "loaded").get());
        assertEquals(Arrays.asList(event, request, "ran", log, "loaded"), got);

        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 1 with a JobInfoSchedulerService finishes the job without asking for a reschedule.
        new JobTask(service, null, 1).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void chartboostStartReachesItsCallbackOnTheMainLooper() {
        List<Object> got = new ArrayList<>();
        Chartboost.startWithAppId(RuntimeEnvironment.getApplication(), "app-id", "app-signature", got::add);
        // The callback is posted rather than called inline, so nothing arrives until the main
        // looper idles; it then gets a single null argument.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(null), got);
    }
}
