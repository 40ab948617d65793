package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcel.ParcelableBase;
import writers.ParcelWriter;

/**
 * Version number made of major, minor and micro parts.
 */
public final class AdVersion extends ParcelableBase {

    public final int major;
    public final int minor;
    public final int micro;

    // Creator used to rebuild instances from a Parcel
    public static final Parcelable.Creator<AdVersion> CREATOR = new AdVersionCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The ids 1 to 3 must match those read by AdVersionCreator, or the fields are not read
        // back.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.major);
        ParcelWriter.writeInt(parcel, 2, this.minor);
        ParcelWriter.writeInt(parcel, 3, this.micro);
        ParcelWriter.endObject(parcel, header);
    }

    /**
     * Constructor
     * @param major major number
     * @param minor minor number
     * @param micro micro number
     */
    public AdVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // Equality compares all three parts, matching hashCode, which hashes the same three
        // values.
        if (obj instanceof AdVersion) {
            AdVersion other = (AdVersion) obj;
            return other.micro == this.micro && other.minor == this.minor && other.major == this.major;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int[] arr = new int[]{this.major, this.minor, this.micro};
        return Arrays.hashCode(arr);
    }

    /**
     * Returns this version as {@code Major.Minor.Micro}.
     */
    @Override
    public final String toString() {

        // For example, 21.3.0 prints as "21.3.0", with no zero padding.
        return major + "." + minor + "." + micro;
    }
}
