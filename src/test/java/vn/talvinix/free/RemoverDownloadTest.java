/*
 * Runs Remover and DownloadActivity against the SampleSession server, using ConversationsTest's
 * openList and check to select threads the way a user would. The removal test takes the selection
 * handed over by the unfriend button and adds an id the server rejects. It then checks the log
 * order, the server-side removal and the reported error. download starts one thread and waits
 * until the status no longer reads "Downloading".
 */
package vn.talvinix.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.talvinix.free.msg.ConversationsTest.check;
import static vn.talvinix.free.msg.ConversationsTest.openList;
import static vn.talvinix.free.toolkit.SampleSession.await;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.messages.ThreadItem;
import vn.talvinix.free.msg.MsgListActivity;
import vn.talvinix.free.toolkit.SampleSession;

@RunWith(RobolectricTestRunner.class)
public class RemoverDownloadTest {
    @Rule
    public SampleSession session = new SampleSession();

    @Test
    public void removerDeletesTheSelectionOnTheServerAndLogsNewestFirst() throws Exception {
        MsgListActivity list = openList(0);
        int before = list.conversationAdapter.getItemCount();
        check(list, 0);
        check(list, 1);
        list.unfriendButton.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The extra is copied into a new list before the extra item is added. The grown list is
        // put back under the same "sList" key that Remover reads.
        ArrayList<ThreadItem> selected = new ArrayList<>((List<ThreadItem>) intent.getSerializableExtra("sList"));
        selected.add(new ThreadItem("t999", "Nobody", "", 0, 0, 99));
        intent.putExtra("sList", selected);

        Remover remover = Robolectric.buildActivity(Remover.class, intent).setup().get();
        await(() -> remover.logs.contains("0 left"));
        String logs = remover.log.getText().toString();
        int removed = logs.indexOf("Removed successfully " + selected.get(0).title);
        // Newest first means the final "0 left" sits above the first thread's success line, which
        // sits above its "Removing" line. For example, the lines "0 left", "Removed successfully
        // A", "Removing A" in that order pass.
        assertTrue(logs, logs.indexOf("0 left") < removed && removed < logs.indexOf("Removing " + selected.get(0).title));
        assertTrue(logs, logs.contains("Removed successfully " + selected.get(1).title) && logs.contains("Error while Removing Nobody"));

        List<ThreadItem> after = openList(0).conversationAdapter.items;
        // Reopening the list must show exactly two fewer threads, with neither removed id among
        // them. t999 was never listed, so it does not change the count.
        assertEquals(before - 2, after.size());
        for (ThreadItem item : after) {
            assertFalse(item.threadId.equals(selected.get(0).threadId) || item.threadId.equals(selected.get(1).threadId));
        }
    }

    static DownloadActivity download(String id) throws InterruptedException {
        ArrayList<ThreadItem> selected = new ArrayList<>();
        selected.add(new ThreadItem(id, "Thread " + id, "", 0, 0, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("sList", selected);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        await(() -> !activity.status.getText().toString().startsWith("Downloading"));
        return activity;
    }

    @Test
    public void downloadWritesTheThreadsMessages() throws Exception {
        JSONObject thread = session.items("threads").getJSONObject(0);
        JSONArray messages = thread.getJSONArray("messages");
        String status = download(thread.getString("id")).status.getText().toString();
        assertTrue(status, status.startsWith(messages.length() + " messages saved to "));
        // The path follows " saved to ", which is 10 characters long, so the substring starts at
        // that index plus 10.
        File file = new File(status.substring(status.indexOf(" saved to ") + 10));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            // Each sample message must appear as "sender: text" in the written file.
            assertTrue(text, text.contains(message.getString("sender") + ": " + message.getString("text")));
        }

        // An id the server rejects ends with a status that starts with "Download failed" instead
        // of a saved file.
        assertTrue(download("t999").status.getText().toString().startsWith("Download failed"));
    }
}
