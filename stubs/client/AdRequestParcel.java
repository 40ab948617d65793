// Stand-in for the ads SDK's AdRequestParcel (named only by IAdRequestService).
package client;

/**
 * Part of the mediation adapter interface.
 */
public class AdRequestParcel {
}
