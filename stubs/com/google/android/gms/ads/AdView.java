// Stand-in for the ads SDK's banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner view the layouts hold; {@code a} is its load under the SDK's short name.
 */
public final class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void a(k4.e_2 adRequest) {
        loadAd(adRequest);
    }
}
