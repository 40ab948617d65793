// Stand-in for the ads SDK's ad error parcel.
package client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

/**
 * An ad error (code and message) as it travels over binder.
 */
public final class AdErrorParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new Parcelable.Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel parcel) {
            return new AdErrorParcel(parcel.readInt(), parcel.readString());
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };

    public final int code;
    public final String message;

    public AdErrorParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }
}
