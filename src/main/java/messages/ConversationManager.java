package messages;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.messages.ConversationListener;
import app.messages.ThreadFetcher;
import app.messages.ThreadItem;

/**
 * Fetches conversation threads one page at a time and remembers the next page's address; reports
 * {@code onSorted(false)} with the last page. The fetch starts from the main looper, so callbacks
 * come after the caller's onCreate returns; the list is delivered on the main looper.
 */
public final class ConversationManager {
    public final ConversationListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String nextUrl;
    public int count = 0;

    public ConversationManager(ConversationListener listener) {
        this.listener = listener;
    }

    public final void fetchThreads(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        load(url);
                    }
                }).start();
            }
        });
    }

    private void load(final String url) {
        // Reported from the worker thread.
        listener.onProgress(50, "Loading conversations...");
        List<ThreadItem> page = new ArrayList<>();
        String next = url;
        boolean last = false;
        try {
            JSONObject json = new JSONObject(ThreadFetcher.request(url));
            // Positions continue from count: after 20 threads, the next page starts at 20.
            page = ThreadFetcher.parse(json.getJSONArray("threads"), count);
            last = json.isNull("next");
            next = last ? null : json.getString("next");
        } catch (Exception e) {
            // The same page is asked for again on the next load.
            Log.e("ConversationManager", e.toString());
        }
        final List<ThreadItem> items = page;
        final String nextPage = next;
        // A failed page leaves last false, so a failure never ends the paging.
        final boolean hasMore = !last;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // These fields change only on the main looper.
                nextUrl = nextPage;
                // count moves only by what arrived; a failed, empty page leaves it as it was.
                count += items.size();
                if (!hasMore) {
                    // onSorted(false) comes before the last page's list is delivered.
                    listener.onSorted(false);
                }
                listener.onListLoaded(items);
            }
        });
    }
}
