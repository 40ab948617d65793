/*
 * Robolectric tests of ChangePricacyActivity against the sample Facebook server that the
 * SampleSession rule starts. Before each test, every post's privacy is recorded and the pickers
 * are set to the days of the second and fourth posts, so three posts fall in range. A button then
 * starts the change or the delete. clickAndWait polls until a toast appears, and the server's
 * state is then read back through the rule and compared post by post.
 */
package vn.talvinix.free.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vn.del.msg.free.R;

@RunWith(RobolectricTestRunner.class)
public class ChangePricacyActivityTest {
    @Rule
    public SampleSession fb = new SampleSession();
    ChangePricacyActivity activity;
    /**
     * Each post's privacy by id before the test, used to check that posts outside the range kept
     * theirs.
     */
    Map<String, String> before = new HashMap<>();
    /** The range runs from the day of the second oldest sample post to the day of the fourth. */
    List<String> inRange = List.of("p2", "p3", "p4");

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(ChangePricacyActivity.class).setup().get();
        JSONArray posts = fb.items("posts");
        for (int i = 0; i < posts.length(); i++) {
            before.put(posts.getJSONObject(i).getString("id"), posts.getJSONObject(i).getString("privacy"));
        }
        // Post times are in seconds, hence ×1000 for milliseconds. Indices 1 and 3 match the range
        // described above only while the sample posts are stored oldest first.
        pick(activity.dateAfterPicker, posts.getJSONObject(1).getLong("time") * 1000);
        pick(activity.dateBeforePicker, posts.getJSONObject(3).getLong("time") * 1000);
    }

    /**
     * Only year, month and day reach the picker, so the time of day is dropped. The day comes from
     * the default time zone.
     */
    static void pick(DatePicker picker, long ms) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ms);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    void clickAndWait(int button) throws Exception {
        activity.findViewById(button).performClick();
        // The progress dialog must already be up right after the click, before the looper is
        // idled.
        assertTrue(activity.progressHelper.dialog.isShowing());
        SampleSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.progressHelper.dialog.isShowing());
        // The first toast ends the wait, and its text counts the three in-range posts.
        assertEquals("3 posts was changed successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndDateBeforeTheStartIsRefused() throws Exception {
        // Setting the end one day (86,400,000 ms) before the start must be refused before any
        // progress dialog opens.
        pick(activity.dateBeforePicker, activity.startDate.getTime() - 86400000L);
        activity.findViewById(R.id.btnChange).performClick();
        assertEquals("Please choose date before correctly", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressHelper.dialog.isShowing());
    }

    @Test
    public void postsInTheRangeGetTheChosenPrivacyAndTheOthersKeepTheirs() throws Exception {
        // Spinner position 2 must set selectedPrivacy to 2, which the posts then carry as
        // "FRIENDS". The selection callback runs later, so it is awaited.
        activity.privacySpinner.setSelection(2);
        SampleSession.await(() -> activity.selectedPrivacy == 2);
        clickAndWait(R.id.btnChange);
        JSONArray posts = fb.items("posts");
        for (int i = 0; i < posts.length(); i++) {
            JSONObject post = posts.getJSONObject(i);
            String id = post.getString("id");
            assertEquals(inRange.contains(id) ? "FRIENDS" : before.get(id), post.getString("privacy"));
        }
    }

    @Test
    public void deleteRemovesOnlyThePostsInTheRange() throws Exception {
        clickAndWait(R.id.btnDelPost);
        List<String> left = fb.ids("posts");
        // Each recorded id must be gone exactly when it is in range.
        for (String id : before.keySet()) assertEquals(!inRange.contains(id), left.contains(id));
    }
}
