package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.messages.FacebookClient;

import fa.GraphRequest;

import ma.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to Facebook's GraphQL endpoint for the signed-in session: liked pages (type 0) and joined
 * groups (type 1) of the user or of another profile, and the user's posts. Network calls block, so
 * they run on the caller's background thread; screens hear back on the main looper.
 */
public final class LeavePresenter {
    public static final String GRAPHQL_URL = "https://www.facebook.com/api/graphql/";

    public final int type;
    public final LeaveView view;
    public final Context owner;
    public final FacebookClient storage;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LeavePresenter(Context owner, int type) {
        this.owner = owner;
        this.type = type;
        // loadList reports to view, so its owner must be a LeaveView.
        this.view = owner instanceof LeaveView ? (LeaveView) owner : null;
        this.storage = new FacebookClient(owner);
    }

    public LeavePresenter(Context owner) {
        this(owner, 0);
    }

    /**
     * Fetches this presenter's list, stores it as JSON (id, dp, name, time) under the user id,
     * "leave_list_data" and the type, and hands it to the view, which then redraws.
     */
    public final void loadList() {
        try {
            final ArrayList<FriendItem> items = fetch(type, null);
            JSONArray array = new JSONArray();
            for (FriendItem item : items) {
                array.put(new JSONObject().put("id", item.url).put("dp", item.avatarUrl)
                        .put("name", item.name).put("time", item.time));
            }
            // Key example: user 123 and type 1 give "123leave_list_data1"; when signed out the
            // prefix is "null".
            storage.putPref(storage.loadSession().userId + "leave_list_data" + type, array.toString());
            // Refreshed before loaded, both in one main-looper task.
            mainHandler.post(() -> {
                view.onItemsRefreshed(items);
                view.onItemsLoaded(items);
            });
        } catch (Exception e) {
            // Any failure, JSON ones included, reaches the view as text, and nothing is stored.
            mainHandler.post(() -> view.onError("Could not load the list: " + e.getMessage()));
        }
    }

    /**
     * The liked pages (type 0) or joined groups (type 1) of the user, or of the profile at
     * profileUrl when it is given. Another profile's items keep a full address in url, since its
     * list (type 5) opens url as it is.
     */
    public final ArrayList<FriendItem> fetch(int type, String profileUrl) throws IOException, JSONException {
        JSONObject variables = new JSONObject();
        // profile_url is left out for the user's own list.
        if (profileUrl != null) variables.put("profile_url", profileUrl);
        // Any type other than 0 asks for groups.
        JSONObject data = graphql(type == 0 ? "LikedPagesQuery" : "JoinedGroupsQuery", variables,
                WebSettings.getDefaultUserAgent(owner));
        JSONArray array = data.getJSONArray(type == 0 ? "pages" : "groups");
        ArrayList<FriendItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            String id = object.getString("id");
            // A missing picture gives ""; id, name and time are required and throw if absent.
            items.add(new FriendItem(object.optString("picture"), object.getString("name"),
                    profileUrl == null ? id : "https://m.facebook.com/" + id, object.getInt("time")));
        }
        return items;
    }

    /**
     * Applies a mutation (PostPrivacyMutation with privacy, or DeletePostMutation when privacy is
     * null) to each of the user's posts whose time lies in [startMs, endMs], and gives back the ids
     * it succeeded on.
     */
    public final ArrayList<String> updatePosts(long startMs, long endMs, String userAgent, String mutation, String privacy) {
        ArrayList<String> done = new ArrayList<>();
        try {
            // Times go out in whole seconds: 1500999 ms becomes 1500.
            JSONArray posts = graphql("PostsQuery", new JSONObject().put("start", startMs / 1000)
                    .put("end", endMs / 1000), userAgent).getJSONArray("posts");
            for (int i = 0; i < posts.length(); i++) {
                String id = posts.getJSONObject(i).getString("id");
                try {
                    // putOpt leaves privacy out when it is null, as for deletion.
                    graphql(mutation, new JSONObject().put("post_id", id).putOpt("privacy", privacy), userAgent);
                    done.add(id);
                } catch (Exception e) {
                    // One failed post is logged and skipped; the rest are still tried.
                    Log.e("posts error", id + " " + e);
                }
            }
        } catch (Exception e) {
            // If the post list itself fails, the result is empty.
            Log.e("posts error", e.toString());
        }
        return done;
    }

    /**
     * Sends one GraphQL request with the session's cookie, user id and fb_dtsg, as LeaveMain does,
     * and returns the answer's "data".
     */
    public final JSONObject graphql(String name, JSONObject variables, String userAgent) throws IOException, JSONException {
        SessionManager session = new SessionManager(owner);
        HashMap<String, String> params = new HashMap<>();
        // When signed out, the stored values read "null" and are sent as they are.
        params.put("__user", session.getCredentials().userId);
        params.put("fb_dtsg", session.getFbDtsg());
        params.put("fb_api_req_friendly_name", name);
        params.put("variables", variables.toString());
        GraphRequest request = SessionManager.newRequest(GRAPHQL_URL, userAgent);
        request.setParams(params);
        GraphRequest.GraphResponse response = request.execute();
        response.validate();
        // A body without "data" throws JSONException.
        return new JSONObject(response.body).getJSONObject("data");
    }
}
