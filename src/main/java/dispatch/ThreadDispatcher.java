package dispatch;

public abstract class ThreadDispatcher extends EventLoop {
    public abstract Thread getThread();

    // Hands the delayed task over to the shared default executor
    public void resumeAfterDelay(long timeMillis, EventLoopImpl.DelayedTask continuation) {
        // Delay handling is always delegated to DefaultExecutor, whatever thread getThread
        // returns.
        DefaultExecutor.INSTANCE.schedule(timeMillis, continuation);
    }
}
