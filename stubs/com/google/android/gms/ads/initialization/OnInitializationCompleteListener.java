// Stand-in for the ads SDK's "initialisation complete" callback.
package com.google.android.gms.ads.initialization;

/** Called once the ads SDK has started. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
