package app.messages;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fa.GraphRequest;
import ma.SessionManager;
import vn.talvinix.free.msg.MsgListActivity;

/**
 * Loads every conversation thread of the signed-in user, page by page, off the main thread, and
 * caches them as JSON under {@code userId + "list_data"}; the cache can be read back instead.
 */
public final class ThreadFetcher {
    public static final String INBOX_URL = "https://mbasic.facebook.com/messages/";
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";

    public final ConversationListener listener;
    public final FacebookClient store;

    public ThreadFetcher(MsgListActivity activity) {
        this.listener = activity;
        this.store = new FacebookClient(activity);
    }

    /**
     * Sends one GET with the session's cookies and answers the body once it validates.
     */
    public static String request(String url) throws Exception {
        GraphRequest.GraphResponse response = SessionManager.newRequest(url, USER_AGENT).execute();
        response.validate();
        return response.body;
    }

    /**
     * Threads as the server lists them; positions count on from first.
     */
    public static List<ThreadItem> parse(JSONArray threads, int first) throws JSONException {
        List<ThreadItem> list = new ArrayList<>();
        for (int i = 0; i < threads.length(); i++) {
            JSONObject thread = threads.getJSONObject(i);
            // id is required and throws if absent; title and picture fall back to "" and the
            // numbers to 0.
            list.add(new ThreadItem(thread.getString("id"), thread.optString("title"), thread.optString("picture"),
                    thread.optInt("kind"), thread.optInt("messages_count"), first + i));
        }
        return list;
    }

    public final void loadThreads() {
        // Every page request blocks, so the whole loop runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONArray all = new JSONArray();
                String url = INBOX_URL;
                try {
                    while (url != null) {
                        // Called on the worker thread. Progress is 10 plus the threads so far,
                        // capped at 90: 35 threads give 45.
                        listener.onProgress(Math.min(90, 10 + all.length()), "Loading conversations... " + all.length());
                        JSONObject page = new JSONObject(request(url));
                        JSONArray threads = page.getJSONArray("threads");
                        for (int i = 0; i < threads.length(); i++) {
                            all.put(threads.get(i));
                        }
                        // An absent or null next ends the loop.
                        url = page.isNull("next") ? null : page.getString("next");
                    }
                    // Cached only when every page arrived; a failed page skips this write.
                    store.putPref(store.loadSession().userId + "list_data", all.toString());
                } catch (Exception e) {
                    Log.e("ThreadFetcher", e.toString());
                    // A failure still delivers the threads gathered before it, below.
                    listener.onProgress(100, "Could not load conversations");
                }
                try {
                    // Called on the worker thread, after any cache write.
                    listener.onListLoaded(parse(all, 0));
                } catch (JSONException e) {
                    Log.e("ThreadFetcher", e.toString());
                }
            }
        }).start();
    }

    /**
     * Reports the cached list; false when there is none that parses.
     */
    public final boolean tryLoadFromCache() {
        try {
            // With no cache the stored "null" is not a JSON array, so it throws and ends in the
            // catch.
            listener.onListLoaded(parse(new JSONArray(store.getPref(store.loadSession().userId + "list_data")), 0));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
