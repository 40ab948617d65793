/*
 * Robolectric tests of LeaveList, the account's liked pages (type 0) or joined groups (type 1)
 * from which a selection is passed to LeaveMain. A list either comes from the sample server of the
 * SampleSession rule or is written by store into preferences, under a key made of the account id
 * and the type. open idles the main looper after setup so posted work has run. A stored list is
 * expected to show without the server and without the progress dialog.
 */
package vn.talvinix.free.toolkit.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.List;

import app.messages.FacebookClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vn.del.msg.free.R;
import vn.talvinix.free.toolkit.SampleSession;

@RunWith(RobolectricTestRunner.class)
public class LeaveListTest {
    @Rule
    public SampleSession fb = new SampleSession();

    static LeaveList open(int type) {
        LeaveList list = Robolectric.buildActivity(LeaveList.class, new Intent().putExtra("type", type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Stores a list of the type as a fetch would, with ids and names made from the times. */
    void store(int type, int... times) throws Exception {
        JSONArray array = new JSONArray();
        // With store(0, new int[45]) every time is 0, so all 45 entries share id 9000 and name
        // item0. The select-all test only counts them.
        for (int time : times) array.put(new JSONObject().put("id", "" + (9000 + time)).put("dp", "").put("name", "item" + time).put("time", time));
        // The key joins the signed-in account's id with the type, e.g. "100001leave_list_data1"
        // for groups.
        new FacebookClient(RuntimeEnvironment.getApplication()).putPref("100001leave_list_data" + type, array.toString());
    }

    @Test
    public void fetchesPagesAndGroupsStoresThemAndShowsTheStoredListNextTime() throws Exception {
        String[] keys = {"pages", "groups"};
        for (int type = 0; type < 2; type++) {
            LeaveList list = open(type);
            SampleSession.await(() -> !list.items.isEmpty());
            // The first item's url equals the server's first id, and each sample list holds four
            // items.
            assertEquals(fb.ids(keys[type]).get(0), list.items.get(0).url);
            assertEquals(4, list.items.size());
            assertTrue(list.recyclerView.getChildCount() > 0);
        }
        // The next opens show the stored lists, with the server gone.
        fb.standIn.stop();
        for (int type = 0; type < 2; type++) {
            LeaveList list = open(type);
            assertEquals(4, list.items.size());
            assertTrue(list.recyclerView.getChildCount() > 0);
            assertFalse(list.statusView.dialog.isShowing());
        }
    }

    @Test
    public void storedListOpensOldestFirstAndTheSpinnerSorts() throws Exception {
        store(1, 20, 30, 10);
        LeaveList list = open(1);
        // Stored as 20, 30, 10 and shown as 10, 20, 30, the list opens sorted by time ascending.
        assertEquals(List.of(10, 20, 30), List.of(list.items.get(0).time, list.items.get(1).time, list.items.get(2).time));
        // Position 1, labelled "Time ↑", puts item30 first, so that choice shows the newest first.
        list.sortSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Time ↑", list.sortSpinner.getSelectedItem());
        assertFalse(list.statusView.dialog.isShowing());
        assertEquals("item30", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void selectAllStopsAtFortyAndTheSelectionGoesToLeaveMain() throws Exception {
        store(0, new int[45]);
        LeaveList list = open(0);
        // With nothing selected, unfriend only toasts, so the later read gets the LeaveMain
        // Intent.
        list.unfriendButton.performClick();
        assertEquals("No item is selected", ShadowToast.getTextOfLatestToast());
        // Select all marks only the first 40 of the 45 items.
        list.selectAllCheckBox.performClick();
        assertEquals("First 40 items are selected", ShadowToast.getTextOfLatestToast());
        list.unfriendButton.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(LeaveMain.class.getName(), started.getComponent().getClassName());
        // The selection travels as a Serializable list under "sList", and its size shows the cap
        // of 40 held.
        assertEquals(40, ((List<?>) started.getSerializableExtra("sList")).size());
        assertEquals(0, started.getIntExtra("type", -1));
    }
}
