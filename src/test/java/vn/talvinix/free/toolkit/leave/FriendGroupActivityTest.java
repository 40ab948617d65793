/*
 * Robolectric tests of FriendGroupActivity, which looks up another profile's liked pages (type 0)
 * or groups (type 1) on the sample server of the SampleSession rule. lookUp opens the activity
 * with the type extra, types a profile link and presses Go. Results arrive later, so the tests
 * poll with SampleSession.await.
 */
package vn.talvinix.free.toolkit.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vn.del.msg.free.R;
import vn.talvinix.free.toolkit.SampleSession;

@RunWith(RobolectricTestRunner.class)
public class FriendGroupActivityTest {
    static final String OTHER = "https://www.facebook.com/other.profile";
    @Rule
    public SampleSession fb = new SampleSession();

    static FriendGroupActivity lookUp(int type, String profile) {
        FriendGroupActivity activity = Robolectric.buildActivity(FriendGroupActivity.class, new Intent().putExtra("type", type)).setup().get();
        ((EditText) activity.findViewById(R.id.textProfile)).setText(profile);
        activity.findViewById(R.id.btnGo).performClick();
        return activity;
    }

    @Test
    public void showsTheLastLookedUpProfilesPagesOrGroups() throws Exception {
        FriendGroupActivity pages = lookUp(0, OTHER);
        SampleSession.await(() -> pages.items.size() == 2);
        // A third profile with one page is added to the server's live state, so a second lookup on
        // the same activity can be checked for replacing the two earlier items.
        JSONObject page = new JSONObject().put("id", "2201").put("name", "Chess Corner").put("picture", "").put("time", 1);
        fb.standIn.state.getJSONArray("profiles").put(new JSONObject().put("url", "https://www.facebook.com/third.profile")
                .put("pages", new JSONArray().put(page)).put("groups", new JSONArray()));
        ((EditText) pages.findViewById(R.id.textProfile)).setText("https://www.facebook.com/third.profile");
        pages.findViewById(R.id.btnGo).performClick();
        SampleSession.await(() -> pages.items.get(0).name.equals("Chess Corner"));
        // One item after the new name appears shows the old items were replaced, not appended to.
        assertEquals(1, pages.adapter.getItemCount());
        FriendGroupActivity groups = lookUp(1, OTHER);
        SampleSession.await(() -> groups.items.size() == 2);
        // The expected name is the first group of the server's first profile entry.
        String group = fb.standIn.state.getJSONArray("profiles").getJSONObject(0).getJSONArray("groups").getJSONObject(0).getString("name");
        assertEquals(group, groups.items.get(0).name);
    }

    @Test
    public void reportsAnErrorForAnEmptyOrUnknownProfile() throws Exception {
        // The blank-link toast is checked without awaiting, so it must be shown during the click
        // itself.
        lookUp(0, " ");
        assertEquals("Please enter a profile link", ShadowToast.getTextOfLatestToast());
        FriendGroupActivity unknown = lookUp(1, "https://www.facebook.com/nobody.here");
        // String.valueOf turns a missing toast into "null", so the check cannot throw while
        // waiting.
        SampleSession.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Could not load"));
        assertTrue(unknown.items.isEmpty());
    }
}
