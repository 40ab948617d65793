// Stand-in for the ads SDK's banner view base class.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner slot in a layout. A load keeps the request it was given, so the banner holds an ad.
 */
public class BaseAdView extends FrameLayout {
    public AdRequest request;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad is fetched, unlike the SDK's loadAd.
        this.request = adRequest;
    }
}
