// Stand-in for the ads SDK's binder callback interface.
package ads.internal;

import android.os.IInterface;

/**
 * A callback that travels over binder.
 */
public interface ParcelableCallback extends IInterface {
}
