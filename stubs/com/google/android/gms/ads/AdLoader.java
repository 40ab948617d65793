// Stand-in for the ads SDK's native ad loader.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.internal.NativeAdOptions;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;


/**
 * Loads native ads for one ad unit. It serves the ads put in {@link #inventory} first, then a plain
 * ad with just a headline. Results arrive on the main thread.
 */
public final class AdLoader {
    public static final Queue<NativeAd> inventory = new ConcurrentLinkedQueue<>();

    public NativeAd.OnNativeAdLoadedListener loadedListener;

    /** Sets the native ad options (a remote call in the SDK); the stand-in's ads take none. */
    public final void setNativeAdOptions(NativeAdOptions options) throws RemoteException {
    }

    public final void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad = inventory.poll();
            loadedListener.onNativeAdLoaded(ad != null ? ad : new NativeAd("Ad", null, null, null, null, null, null, null));
        });
    }

    /** Builds a loader; {@code loader} is the loader being built. */
    public static final class Builder {
        public final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            // The context and ad unit id are ignored; all loaders share one inventory.
            this.loader = new AdLoader();
        }

        public final Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.loadedListener = listener;
            return this;
        }

        /** Sets the failure listener; the stand-in always serves an ad. */
        public final Builder withAdListener(AdListener listener) {
            return this;
        }

        public final AdLoader build() {
            return loader;
        }
    }
}
