/*
 * Robolectric tests of the home activity Menu. Each test builds a fresh Menu with launch() and
 * then drives it by clicking grid cards, dialog buttons or back. It then checks the Intent that
 * Robolectric recorded or the dialog AppRate holds. setUp stores a profile name and clears the
 * AppRate and DefaultDialogManager singletons before every test, so prompt counting starts over in
 * each test. The share-prompt tests rely on this, because the prompt depends on how many launch()
 * calls came earlier in the same test. Started intents are taken from the shadow's queue in the
 * order they were started.
 */
package vn.talvinix.free.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.security.Permission;

import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.DefaultDialogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import vn.del.msg.free.R;
import vn.talvinix.free.PremiumActivity;

/**
 * Home screen: the grid's and Premium button's routes, the share prompt by launch count, back.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        // A stored name skips the first-run profile fetch; the rater is a process-wide singleton.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_store", Context.MODE_PRIVATE)
                .edit().putString("name", "Sample User").commit();
        // Both fields are static, so they can outlive one test and carry into the next in the same
        // JVM. Nulling them makes the first launch() of a test build new instances.
        AppRate.singleton = null;
        DefaultDialogManager.singleton = null;
    }

    /**
     * setup() runs create, start and resume, so anything Menu does on opening, such as showing the
     * share prompt, has happened before the caller looks.
     */
    private static Menu launch() {
        return Robolectric.buildActivity(Menu.class).setup().get();
    }

    /**
     * Clicks the card at an adapter position and returns the Intent it started, or null if none
     * was started.
     */
    private static Intent click(Menu menu, int position) {
        RecyclerView grid = menu.findViewById(R.id.recyclerView);
        grid.scrollToPosition(position);
        // Under Robolectric the RecyclerView has no size of its own, so it is measured and laid
        // out in a fixed 480×800 box. Without this, no view holder exists for the position and the
        // lookup below returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Draining the main looper after the click lets work posted by the button run before the test
     * asserts, such as starting the share Intent or dismissing the dialog.
     */
    private static void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns AppRate's dialog only while it is showing. The held reference's get() can be null,
     * and a dismissed dialog also counts as no prompt.
     */
    private static Dialog shownPrompt() {
        Dialog dialog = AppRate.singleton.dialog == null ? null : AppRate.singleton.dialog.get();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void gridAndPremiumButtonOpenTheirScreens() {
        Menu menu = launch();
        // The count pins the positions used below: adding a card earlier in the grid shifts every
        // later position.
        assertEquals(9, menu.gridAdapter.getItemCount());

        Intent intent = click(menu, 0);
        assertEquals(MsgListActivity.class.getName(), intent.getComponent().getClassName());
        // -1 as the default makes a missing "type" extra fail the check instead of reading as 0.
        assertEquals(0, intent.getIntExtra("type", -1));
        intent = click(menu, 1);
        assertEquals(MsgListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));

        // Position 3 is the rating card, which by default targets the store app's market: URI.
        assertEquals("market://details?id=vn.del.msg.free", click(menu, 3).getDataString());
        assertEquals(vn.talvinix.free.toolkit.Menu.class.getName(),
                click(menu, 4).getComponent().getClassName());
        // Not installed: its store page opens.
        intent = click(menu, 5);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.contactwatch",
                intent.getDataString());

        // Position 7 shares as plain text. Only the end of the text is checked, so any lead-in
        // wording may change as long as the web store link stays last.
        intent = click(menu, 7);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=vn.del.msg.free"));

        // The Premium button sits outside the grid, so it is clicked directly.
        menu.findViewById(R.id.btnPremium).performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // With no store app, rating opens the web store page in a browser.
        String store = "https://play.google.com/store/apps/details?id=vn.del.msg.free";
        // A resolver exists only for the https store URI, and checkActivities(true) makes
        // Robolectric refuse intents nothing resolves. So the market: intent fails and rating must
        // fall back to the browser URI. The resolver has to be registered first, or the fallback
        // would be refused too.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(store, click(menu, 3).getDataString());
    }

    @Test
    public void sharePromptShowsOnSecondLaunchAndShareEndsIt() {
        // setUp's reset makes this launch the first in the test, and no prompt shows yet.
        launch();
        assertNull(shownPrompt());

        Menu second = launch();
        // The second launch shows the prompt, and its positive button is the share choice.
        AlertDialog prompt = (AlertDialog) shownPrompt();
        assertEquals("Share now", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        // The share Intent is started from the Menu that owns the prompt, so that Menu's shadow is
        // the one queried.
        assertEquals(Intent.ACTION_SEND, shadowOf(second).getNextStartedActivity().getAction());

        // A third launch after choosing share shows nothing.
        launch();
        assertNull(shownPrompt());
    }

    @Test
    public void laterWaitsADay() {
        launch();
        launch();
        AlertDialog prompt = (AlertDialog) shownPrompt();
        // The neutral button is the postpone choice covered by this test.
        press(prompt, DialogInterface.BUTTON_NEUTRAL);

        launch();
        // Right after postponing, the next launch stays quiet.
        assertNull(shownPrompt());

        // A day and more later
        RuntimeEnvironment.getApplication().getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                .edit().putLong("androidrate_remind_interval", System.currentTimeMillis() - 90000000L).commit();
        // The remind time was moved 90,000,000 ms (25 hours) into the past, more than a day, so
        // this launch shows the prompt again.
        launch();
        assertTrue(shownPrompt() != null);
    }

    @Test
    public void backEndsTheProcess() {
        Menu menu = launch();
        // System.exit is intercepted by a SecurityManager whose checkExit throws, which keeps the
        // test JVM alive. Its empty checkPermission lets every other check pass, and finally puts
        // the earlier manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The exit's exception ends onBackPressed, so the finishing and kill asserted below
            // must happen before it.
            menu.onBackPressed();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            // The status is checked exactly, and the exception message carries it from checkExit.
            assertEquals("exit 1", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(menu.isFinishing());
        // ShadowProcess records killProcess calls instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
