// Stand-in for the ads SDK's safe parcel writer.
package writers;

import android.os.Parcel;

/**
 * Writes id-tagged fields: each field is a header word (size in the high half, id in the low
 * half) and its data; an object is a header with 0xFFFF as size, then its size in bytes, then
 * its fields.
 */
public final class ParcelWriter {

    /** Starts an object; returns where its fields begin, for {@link #endObject}. */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    /** Writes the object's size into the word before its fields. */
    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
