// Stand-in for the ads SDK's parcelable base class.
package parcel;

import android.os.Parcelable;

/**
 * Parcelable with no special contents.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
