// Stand-in for the ads SDK's native ad options (IAdRequestService's parameter, and what
// NativeAdHelper sets on its loader).
package ads.internal;

/**
 * Options of a native ad load; the stand-in's ads take none.
 */
public class NativeAdOptions {
    public NativeAdOptions(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio,
            int swipeGestureDirection, boolean swipeToClickEnabled) {
    }
}
