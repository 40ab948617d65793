// Stand-in for the ads SDK's AdVersion creator.
package ads.internal;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back an AdVersion as ParcelWriter writes it: an object header, then fields 1 to 3.
 */
public final class AdVersionCreator implements Parcelable.Creator<AdVersion> {

    @Override
    public AdVersion createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        int end = parcel.dataPosition() + size;
        int[] parts = new int[4];
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int fieldSize = readSize(parcel, field);
            int start = parcel.dataPosition();
            int id = field & 0xFFFF;
            if (id >= 1 && id <= 3) {
                parts[id] = parcel.readInt();
            }
            // Unknown fields are skipped by their size.
            parcel.setDataPosition(start + fieldSize);
        }
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        return new AdVersion(parts[1], parts[2], parts[3]);
    }

    /** The size sits in the header's high half, or in the next word when that half is 0xFFFF. */
    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public AdVersion[] newArray(int size) {
        return new AdVersion[size];
    }
}
