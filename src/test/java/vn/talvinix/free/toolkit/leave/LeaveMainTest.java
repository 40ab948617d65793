/*
 * Robolectric tests of LeaveMain, which unlikes pages (type 0) or leaves groups (type 1) on the
 * sample server for the FriendItems passed in "sList". run builds that list from ids and, when
 * asked, polls until the stop button reads "Done, back". successes reads the count kept in the
 * "count" preferences, which carries over between runs within one test.
 */
package vn.talvinix.free.toolkit.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import core.FriendItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vn.talvinix.free.toolkit.SampleSession;

@RunWith(RobolectricTestRunner.class)
public class LeaveMainTest {
    @Rule
    public SampleSession fb = new SampleSession();

    /** LeaveMain on the items with these ids, run until it is done when asked. */
    static LeaveMain run(boolean wait, int type, String... ids) throws Exception {
        ArrayList<FriendItem> selected = new ArrayList<>();
        for (String id : ids) selected.add(new FriendItem("", "item " + id, id, 0));
        LeaveMain main = Robolectric.buildActivity(LeaveMain.class,
                new Intent().putExtra("type", type).putExtra("sList", selected)).setup().get();
        if (wait) SampleSession.await(() -> main.stopButton.getText().toString().equals("Done, back"));
        return main;
    }

    static int successes() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("count", Context.MODE_PRIVATE).getInt("count", 0);
    }

    @Test
    public void unlikesPagesAndLeavesGroupsOnTheServerAndCountsSuccesses() throws Exception {
        // 9999 is not on the server, so it is logged as an error and not counted: 1 success from 2
        // items.
        LeaveMain pages = run(true, 0, "2001", "9999");
        assertFalse(fb.ids("pages").contains("2001"));
        assertTrue(pages.logs.contains("Error while Removing item 9999"));
        assertEquals(1, successes());
        // The count reaches 2, so successes add up across runs.
        run(true, 1, "3001");
        assertFalse(fb.ids("groups").contains("3001"));
        // Only 2001 left the pages, and leaving a group touched no page.
        assertEquals(List.of("2002", "2003", "2004"), fb.ids("pages"));
        assertEquals(2, successes());
    }

    @Test
    public void stopEndsTheLoopAndGoesBackToTheList() throws Exception {
        LeaveMain main = run(false, 0, "2001", "2002", "2003");
        // Stop is clicked before any waiting, while the loop is at most partway through.
        main.stopButton.performClick();
        assertEquals(LeaveList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SampleSession.await(() -> "Stopped".equals(ShadowToast.getTextOfLatestToast()));
        // 2002 and 2003 must remain, and at most one success may count, since the first removal
        // can finish before stop takes effect.
        assertTrue(fb.ids("pages").containsAll(List.of("2002", "2003")));
        assertTrue(successes() <= 1);
    }
}
