// Stand-in for the ads SDK's AdapterListener (named only by IAdRequestService).
package ads.internal;

/**
 * Part of the mediation adapter interface.
 */
public interface AdapterListener {
}
