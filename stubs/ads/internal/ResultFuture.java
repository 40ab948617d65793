// Stand-in for the ads SDK's future type; Guava's AbstractFuture does the work.
package ads.internal;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A listenable result that completes once.
 */
public class ResultFuture extends AbstractFuture<Object> {
}
