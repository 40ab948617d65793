/*
 * Exercises MsgListActivity and the Filtered activity against the SampleSession server. The tests
 * cover the per-user cache and filtering by thread kind, each sort option, the premium gate on
 * select-all, the limit on free downloads, and Filtered's paging and handover to Remover. openList
 * and check are public so that RemoverDownloadTest can drive the list the same way.
 */
package vn.talvinix.free.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.talvinix.free.toolkit.SampleSession.await;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.messages.ThreadFetcher;
import app.messages.ThreadItem;
import app.messages2.MessageListAdapter;
import config.AppConfig;
import vn.talvinix.free.DownloadActivity;
import vn.talvinix.free.PremiumActivity;
import vn.talvinix.free.Remover;
import vn.talvinix.free.toolkit.SampleSession;

@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    @Rule
    public SampleSession session = new SampleSession();

    @After
    public void tearDown() {
        AppConfig.premium = false;
    }

    /** Opens the conversation list of that type and waits for its rows. */
    public static MsgListActivity openList(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class).putExtra("type", type);
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
        await(() -> activity.conversationAdapter.getItemCount() > 0);
        return activity;
    }

    /** Ticks the row's checkbox as the user does. */
    public static void check(MsgListActivity activity, int row) {
        ((MessageListAdapter.MsgViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(row)).checkBox.performClick();
    }

    /**
     * Reduces items to their thread ids so that lists can be compared in order with assertEquals.
     */
    static List<String> ids(List<ThreadItem> items) {
        List<String> ids = new ArrayList<>();
        for (ThreadItem item : items) ids.add(item.threadId);
        return ids;
    }

    @Test
    public void listLoadsFromNetworkIsCachedAndReopensFromCacheByType() throws Exception {
        MsgListActivity list = openList(0);
        // The cache key is the signed-in user id 100001 followed by "list_data". It holds every
        // thread of every kind, while list type 0 must show only the kind 0 threads, in cached
        // order.
        JSONArray cached = new JSONArray(list.accountStore.getPref("100001list_data"));
        assertEquals(session.items("threads").length(), cached.length());
        List<String> people = new ArrayList<>(), groups = new ArrayList<>();
        for (int i = 0; i < cached.length(); i++) {
            JSONObject thread = cached.getJSONObject(i);
            int kind = thread.getInt("kind");
            if (kind == 0) people.add(thread.getString("id"));
            if (kind == 1) groups.add(thread.getString("id"));
        }
        assertEquals(people, ids(list.conversationAdapter.items));
        list.profileLayout.performClick();
        assertEquals("https://m.facebook.com/profile.php?id=100001", shadowOf(list.profileLauncher.webView).getLastLoadedUrl());

        // No server now: the next open reads the cache.
        System.setProperty("fb.standin", "http://127.0.0.1:1");
        // Type 1 must show exactly the kind 1 threads, in the order the cache holds them.
        assertEquals(groups, ids(openList(1).conversationAdapter.items));
    }

    @Test
    public void eachSortOrdersAsItsLabelSays() throws Exception {
        MsgListActivity list = openList(0);
        JSONArray cached = new JSONArray(list.accountStore.getPref("100001list_data"));
        Map<String, Long> times = new HashMap<>();
        for (int i = 0; i < cached.length(); i++) times.put(cached.getJSONObject(i).getString("id"), cached.getJSONObject(i).getLong("time"));
        for (int position : new int[] {1, 0, 3, 2}) {
            list.sortSpinner.setSelection(position);
            // Idling lets the spinner's selection handler reorder the adapter before its items are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            List<ThreadItem> items = list.conversationAdapter.items;
            String label = list.sortOptions[position];
            for (int i = 1; i < items.size(); i++) {
                ThreadItem a = items.get(i - 1), b = items.get(i);
                // Labels starting with "Message" sort by message count and the others sort by
                // cached time. Under a label ending in ↑, each row must be at least the next one
                // (step >= 0), and otherwise at most. For example, counts 5 then 3 give a step of
                // 2, which passes only under ↑.
                long messages = a.messagesCount - b.messagesCount, time = times.get(a.threadId) - times.get(b.threadId);
                long step = label.startsWith("Message") ? messages : time;
                assertTrue(label, label.endsWith("↑") ? step >= 0 : step <= 0);
            }
        }
    }

    @Test
    public void selectAllIsRefusedWhileUnpaid() throws Exception {
        MsgListActivity list = openList(0);
        list.selectAllCheckBox.performClick();
        // While unpaid, the click is undone, nothing is selected and a toast gives the reason.
        assertFalse(list.selectAllCheckBox.isChecked());
        assertTrue(list.conversationAdapter.selected.isEmpty());
        assertEquals("This feature is for premium package", ShadowToast.getTextOfLatestToast());

        AppConfig.premium = true;
        list.selectAllCheckBox.performClick();
        // When paid, select-all picks at most 20 rows, so a list of 25 gives 20 and a list of 8
        // gives 8. A second click clears the selection.
        assertEquals(Math.min(20, list.conversationAdapter.getItemCount()), list.conversationAdapter.selected.size());
        list.selectAllCheckBox.performClick();
        assertTrue(list.conversationAdapter.selected.isEmpty());
    }

    @Test
    public void thirdFreeDownloadIsRefused() throws Exception {
        for (int download = 1; download <= 3; download++) {
            MsgListActivity list = openList(0);
            check(list, 0);
            list.downloadButton.performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            boolean refused = shadowOf(dialog).getMessage().toString().contains("limit reached");
            assertEquals(download == 3, refused);
            // In the first two rounds the negative button starts DownloadActivity with the one
            // ticked thread. In the refused third round it starts nothing, and the positive button
            // opens PremiumActivity instead.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(list).getNextStartedActivity();
            if (refused) {
                assertEquals(null, next);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(PremiumActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(1, ((List<?>) next.getSerializableExtra("sList")).size());
            }
        }
        // Only the two accepted downloads are counted, so the refused third one leaves
        // NUM_DOWN_CONVO_KEY at 2.
        assertEquals(2, new app.messages.PrefStore(RuntimeEnvironment.getApplication()).prefs.getInt("NUM_DOWN_CONVO_KEY", 0));
    }

    @Test
    public void filteredPagesThroughToNoMoreAndHandsSelectionToRemover() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Filtered.class)
                .putExtra("url", ThreadFetcher.INBOX_URL).putExtra("title", "Inbox");
        Filtered filtered = Robolectric.buildActivity(Filtered.class, intent).setup().get();
        await(() -> filtered.items.size() > 0);
        assertEquals("  Count : 10", filtered.countText.getText().toString());
        // Load is clicked until hasMore turns false, waiting each time for the list to grow. The
        // loop ends only when the server stops offering further pages.
        while (filtered.hasMore) {
            int before = filtered.items.size();
            filtered.loadButton.performClick();
            await(() -> filtered.items.size() > before);
        }
        int total = session.items("threads").length();
        // The distinct ids must cover every sample thread, and the count text must show that same
        // total.
        assertEquals(total, new HashSet<>(ids(filtered.items)).size());
        assertEquals("  Count : " + total, filtered.countText.getText().toString());
        filtered.loadButton.performClick();
        assertEquals("No more conversation found", ShadowToast.getTextOfLatestToast());

        filtered.selectAllBox.performClick();
        filtered.deleteButton.performClick();
        Intent remover = shadowOf(filtered).getNextStartedActivity();
        assertEquals(Remover.class.getName(), remover.getComponent().getClassName());
        // Select-all here is also capped at 20 rows in the selection handed to Remover.
        assertEquals(Math.min(20, total), ((List<?>) remover.getSerializableExtra("sList")).size());
    }
}
