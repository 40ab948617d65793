// Stand-in for the coroutine library's event loop base.
package dispatch;

/**
 * A dispatcher that runs its tasks on a loop.
 */
public abstract class EventLoop extends Dispatcher {
}
