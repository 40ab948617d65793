/*
 * Exercises Android-facing pieces under Robolectric at xhdpi density: AdVersion's parcel round
 * trip, AppOpenCallback's binder dispatch, and TextViewFactory's tag, colour, size and margin. The
 * RtbLoadListener records each call as a string. transact builds a request parcel with the
 * interface token first, then writes each argument in order as a string, an int or an
 * AdErrorParcel.
 */
package ads.internal;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import client.AdErrorParcel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AndroidPiecesTest {
    private final List<String> calls = new ArrayList<>();
    private final Parcel reply = Parcel.obtain();
    private final AppOpenCallback callback = new AppOpenCallback(new AppOpenCallback.Owner(new RtbLoadListener() {
        public void onAdLoaded() {
            calls.add("loaded");
        }

        public void onAdFailedToLoad(int code, String message) {
            calls.add(code + message);
        }

        public void onAdFailedToLoadWithError(AdErrorParcel error) {
            calls.add(error.code + error.message);
        }
    }));

    private boolean transact(int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        // Written before the arguments, as Binder requests carry their interface descriptor at the
        // front.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
        for (Object arg : args) {
            if (arg instanceof String) {
                data.writeString((String) arg);
            } else if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else {
                ((AdErrorParcel) arg).writeToParcel(data, 0);
            }
        }
        return callback.transact(code, data, reply, 0);
    }

    @Test
    public void adVersionRoundTripsThroughItsCreator() {
        AdVersion version = new AdVersion(21, 3, 0);
        Parcel parcel = Parcel.obtain();
        version.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdVersion back = AdVersion.CREATOR.createFromParcel(parcel);

        // Reading must consume exactly what writing produced, so the position equals the size
        // after createFromParcel.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(version, back);
        assertEquals("21.3.0", back.toString());
        assertNotEquals(version, new AdVersion(21, 3, 1));
    }

    @Test
    public void binderCodesTwoThreeAndFourReachTheListener() throws Exception {
        assertTrue(transact(2));
        assertTrue(transact(3, "no fill"));
        assertTrue(transact(4, 1, new AdErrorParcel(3, "no ad")));

        // Code 3 carries only a message, so the listener sees code 0 with it; code 4 records the
        // parcel's code 3, not the int 1 written before it.
        assertEquals(Arrays.asList("loaded", "0no fill", "3no ad"), calls);
        // A handled call writes a reply, so the reply parcel is no longer empty.
        assertTrue(reply.dataSize() > 0);
    }

    @Test
    public void unknownBinderCodeAndUnreadDataAreRefused() throws Exception {
        // An unknown code returns false and leaves the reply untouched.
        assertFalse(transact(5));
        assertEquals(0, reply.dataSize());
        // The extra int 7 is left unread, so the call is refused: the reply carries an exception
        // and the listener is never called.
        transact(3, "no fill", 7);
        assertThrows(BadParcelableException.class, reply::readException);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void textViewsGetTheirTagSizeAndMargin() {
        TextView small = TextViewFactory.createSmallText(RuntimeEnvironment.getApplication(), "Ad", "badge");
        MarginLayoutParams params = (MarginLayoutParams) small.getLayoutParams();
        assertEquals("badge", small.getTag());
        assertEquals(-9210245, small.getCurrentTextColor());
        // At xhdpi the density is 2, so 28 px here means 14 sp, and the 8 dp bottom margin below
        // becomes 16 px.
        assertEquals(28f, small.getTextSize(), 0.01f);
        assertEquals(0, params.bottomMargin);
        TextView spaced = TextViewFactory.createText(RuntimeEnvironment.getApplication(), "Ad", android.R.style.TextAppearance_Large, Color.BLACK, 8f, "t");
        assertEquals(16, ((MarginLayoutParams) spaced.getLayoutParams()).bottomMargin);
    }
}
