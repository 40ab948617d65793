// Stand-in for an SDK-internal task runner's result reporting.
package y7;

/** Where a run task reports its outcome. */
public final class TaskRunner {
    private TaskRunner() {
    }

    /** Told once of a task's result or failure. */
    public interface Listener {
        void onSuccess(Object result);

        void onFailure(Exception e);
    }

    /** A waiting entry: records the outcome it is told. */
    public static class Entry implements Listener {
        public boolean succeeded;
        public Object result;
        public Exception failure;

        @Override
        public void onSuccess(Object result) {
            this.succeeded = true;
            this.result = result;
        }

        @Override
        public void onFailure(Exception e) {
            this.failure = e;
        }
    }
}
