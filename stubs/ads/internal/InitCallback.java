// Stand-in for the ads SDK's settings callback of AdsInitializer.
package ads.internal;

import android.os.SystemClock;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Finishes an AdsInitializer when its settings arrive or fail: the SDK status is updated and the
 * init callbacks complete, unless the timeout finished them first.
 */
public final class InitCallback implements FutureCallback<Object> {
    public static final String MOBILE_ADS = "com.google.android.gms.ads.MobileAds";

    public final AdsInitializer owner;

    public InitCallback(AdsInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object settingsJson) {
        finish(owner, true, "");
    }

    @Override
    public void onFailure(Throwable failure) {
        finish(owner, false, String.valueOf(failure));
    }

    /** Records the SDK status and completes the init callbacks with {@code ready}, once. */
    public static void finish(AdsInitializer owner, boolean ready, String description) {
        synchronized (owner) {
            if (owner.initCallbacks.isDone()) {
                return;
            }
            int latency = (int) (SystemClock.elapsedRealtime() - owner.startTime);
            owner.putAdapterStatus(MOBILE_ADS, ready, description, latency);
            owner.initializationFailed = !ready;
            owner.initCallbacks.set(Boolean.valueOf(ready));
        }
    }
}
