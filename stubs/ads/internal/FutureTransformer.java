// Stand-in for the ads SDK's asynchronous future transform.
package ads.internal;

/**
 * Turns a value into a future.
 */
public interface FutureTransformer {
    ResultFuture apply(Object input);
}
