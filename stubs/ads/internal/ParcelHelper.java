// Stand-in for the ads SDK's parcel reading helpers.
package ads.internal;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads optional parcelables and checks that a call's data was read in full.
 */
public final class ParcelHelper {

    /** A leading 0 marks null; otherwise the object follows. */
    public static Parcelable readParcelable(Parcel data, Parcelable.Creator creator) {
        return data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data);
    }

    public static void checkFullyRead(Parcel data) {
        int unread = data.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
