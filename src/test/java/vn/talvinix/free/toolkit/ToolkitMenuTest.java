/*
 * Robolectric test of the toolkit Menu's routes. A table pairs each clickable view with the
 * activity it must start and the "type" extra it must carry. One Menu is clicked through in table
 * order, reading one started Intent per click. Log-out comes last because it is also expected to
 * finish the Menu.
 */
package vn.talvinix.free.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.del.msg.free.R;
import vn.talvinix.free.LoginActivity;
import vn.talvinix.free.toolkit.leave.FriendGroupActivity;
import vn.talvinix.free.toolkit.leave.LeaveList;

@RunWith(RobolectricTestRunner.class)
public class ToolkitMenuTest {
    @Test
    public void eachEntryOpensItsToolAndLogOutLeaves() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        // -1 stands for no "type" extra, since getIntExtra returns the default when the extra is
        // absent.
        Object[][] routes = {
                {R.id.page_card, LeaveList.class, 0}, {R.id.group_card, LeaveList.class, 1},
                {R.id.privacy_card, ChangePricacyActivity.class, -1},
                {R.id.like_of_others, FriendGroupActivity.class, 0}, {R.id.group_of_others, FriendGroupActivity.class, 1},
                {R.id.btnLogOut, LoginActivity.class, 1}};
        for (Object[] route : routes) {
            menu.findViewById((Integer) route[0]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), started.getComponent().getClassName());
            // route[2] is a boxed Integer, so assertEquals compares it with the returned int boxed
            // too.
            assertEquals(route[2], started.getIntExtra("type", -1));
        }
        assertTrue(menu.isFinishing());
    }
}
