package app.messages;

/**
 * Stores the loaded ad for later use. A newer load overwrites an older one that was never shown.
 */
public final class AdLoadedCacheListener implements y4.b_2.c_2 {
    @Override
    public final void a(y4.b_2 nativeAd) {
        NativeAdHelper.cachedNativeAd = nativeAd;
    }
}
