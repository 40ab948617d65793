/*
 * Adapts one stored object to four callback interfaces, and each method casts it to the type its
 * interface needs. The four roles are a SQL step that resets dropped-event counters, a supplier
 * that loads a value, a factory that returns the object itself, and a listener that forwards log
 * events to a tracker. An instance therefore works only through the interface whose cast matches
 * its owner.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

import com.chartboost.sdk.impl.EventTracker;

import e5.LogEvent;

import g4.EventStateStore;
import g4.Loader;

import h4.Subscription;

import h6.SqlFunction;

import java.util.Objects;

import x7.Context;
import x7.Supplier;

public final class LogStateCleanup implements SqlFunction, Subscription.Listener, EventStateStore.Listener, Supplier {
    public final Object owner;

    public LogStateCleanup(Object object) {
        this.owner = object;
    }

    @Override
    public final Object apply(Object object) {
        EventStateStore eventStateStore = (EventStateStore)this.owner;
        SQLiteDatabase database = (SQLiteDatabase)object;
        // A null store fails here, before either statement runs, so the database is left
        // unchanged.
        Objects.requireNonNull(eventStateStore);
        // Clear dropped-event counters and record when metrics were last uploaded
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The statement has no WHERE clause, so every row of global_log_event_state receives the
        // time read from the store's clock at this moment.
        database.compileStatement(new StringBuilder().append("UPDATE global_log_event_state SET last_metrics_upload_ms=").append(eventStateStore.clock.getTime()).toString()).execute();
        return null;
    }

    @Override
    public final Object get() {
        return ((Loader)this.owner).load();
    }

    @Override
    public final Object create(Context context) {
        // The Context argument is ignored, and the same owner is returned on every call.
        return this.owner;
    }

    @Override
    public final void accept(Object object) {
        EventTracker.track((EventTracker)this.owner, (LogEvent)object);
    }
}
