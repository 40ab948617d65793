// Stand-in for an SDK-internal result type.
package g8;

/** A result handed to a {@link x7.Deferred}. */
public interface Result {
}
