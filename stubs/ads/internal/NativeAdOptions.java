// Stand-in for the ads SDK's NativeAdOptions (named only by IAdRequestService).
package ads.internal;

/**
 * Options of a native ad load.
 */
public class NativeAdOptions {
}
