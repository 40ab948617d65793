// Stand-in for the ads SDK's VideoControllerHandle (named only by IAdRequestService).
package client;

/**
 * Part of the mediation adapter interface.
 */
public class VideoControllerHandle {
}
