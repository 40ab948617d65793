// Stand-in for the datatransport event store that keeps the log-event state tables.
package g4;

/** The store of log-event state; its clock stamps the metrics uploads. */
public class EventStateStore {
    public final Clock clock;

    public EventStateStore(Clock clock) {
        this.clock = clock;
    }

    /** Wall time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** Builds what a component context asks for. */
    public interface Listener {
        Object create(x7.Context context);
    }
}
