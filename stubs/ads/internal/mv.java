// Stand-in for the ads SDK's native ad image.
package ads.internal;

import android.graphics.drawable.Drawable;

/** A native ad image; {@code b} is its drawable. */
public final class mv {
    public final Drawable b;

    public mv(Drawable drawable) {
        this.b = drawable;
    }
}
