/*
 * Receives binder transactions for the app-open callback interface named in the constructor and
 * forwards each one to the RtbLoadListener of the AppOpenCallback's owner. Code 2 reports a
 * successful load, 3 a failure with a text message and 4 a failure with an error parcel. Unknown
 * codes return false; handled codes write a no-exception reply and return true.
 */
package ads.internal;

import android.os.Parcel;

import client.AdErrorParcel;

public abstract class AppOpenCallbackStub extends BinderBase implements ParcelableCallback {

    public AppOpenCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2:
                ((RtbLoadListener) ((AppOpenCallback) this).owner.listener).onAdLoaded();
                break;

            case 3:
                String message = data.readString();
                ParcelHelper.checkFullyRead(data);
                ((RtbLoadListener) ((AppOpenCallback) this).owner.listener).onAdFailedToLoad(0, message);
                break;

            case 4:
                AdErrorParcel error = (AdErrorParcel) ParcelHelper.readParcelable(data, AdErrorParcel.CREATOR);
                ParcelHelper.checkFullyRead(data);

                ((RtbLoadListener) ((AppOpenCallback) this).owner.listener).onAdFailedToLoadWithError(error);
                break;

            default:
                return false;
        }

        reply.writeNoException();

        return true;
    }
}
