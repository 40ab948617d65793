// Stand-in for the ads SDK's RTB load listener.
package ads.internal;

import client.AdErrorParcel;

/**
 * Told how an RTB ad load ended.
 */
public interface RtbLoadListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdFailedToLoadWithError(AdErrorParcel error);
}
