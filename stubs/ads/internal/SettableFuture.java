// Stand-in for the ads SDK's settable future; Guava's AbstractFuture does the work.
package ads.internal;

/**
 * A future completed by whoever calls {@link #set}.
 */
public final class SettableFuture extends ResultFuture {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
