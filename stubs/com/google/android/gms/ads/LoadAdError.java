// Stand-in for the ads SDK's load error.
package com.google.android.gms.ads;

/** Why an ad did not load: the app-open stand-in's no-fill. */
public final class LoadAdError {
}
