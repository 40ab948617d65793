/*
 * Opens the home screen with a saved sample session and access token, then waits for the name
 * fetch's progress dialog to close. It then reads what the screen's user store kept. A valid token
 * stores the name and picture URL. A wrong token or an unreachable backend leaves the name empty,
 * but the dialog still closes.
 */
package app.messages2;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.messages.FacebookClient;
import app.messages.PrefStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vn.talvinix.free.msg.Menu;
import vn.talvinix.free.toolkit.SampleSession;

/** The home screen's first-run fetch of the user's name and picture. */
@RunWith(RobolectricTestRunner.class)
public class NameFetchTaskTest {
    @Rule
    public SampleSession fb = new SampleSession();

    /** Opens the home screen and waits for its loading dialog to close. */
    static PrefStore openMenuAndWait(String accessToken) throws InterruptedException {
        new FacebookClient(RuntimeEnvironment.getApplication()).saveSession("100001", "xs-100001", "dtsg-100001", accessToken);
        // Clearing the recorded dialogs makes sure only this screen's progress dialog is found
        // below.
        ShadowDialog.reset();
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        ProgressDialog loading = null;
        // The last ProgressDialog shown is taken; if none appeared, the wait below fails on a null
        // dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) loading = (ProgressDialog) dialog;
        }
        final ProgressDialog shown = loading;
        SampleSession.await(() -> !shown.isShowing());
        return menu.userStore;
    }

    @Test
    public void firstRunStoresNameAndPicture() throws Exception {
        PrefStore store = openMenuAndWait("token-100001");
        assertEquals("Sample User", store.getString("name", ""));
        assertEquals("https://example.com/pic/100001.png", store.getString("url", ""));
    }

    @Test
    public void failedFetchStillClosesTheLoadingDialog() throws Exception {
        assertEquals("", openMenuAndWait("wrong-token").getString("name", ""));
        // Stopping the sample server makes the fetch fail even with the right token.
        fb.standIn.stop();
        assertEquals("", openMenuAndWait("token-100001").getString("name", ""));
    }
}
