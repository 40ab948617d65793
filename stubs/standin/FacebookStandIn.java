// Stand-in for Facebook's servers (www, m, mbasic, graph.facebook.com), which can't be had here: a
// small working server on a loopback port whose state comes from a JSON data file. The app reaches
// it through fa.GraphRequest.route, when the system property fb.standin holds baseUrl().
//
// Data file:
//   {"accounts": [{"id", "name", "picture", "xs", "fb_dtsg", "access_token",
//                  "threads": [{"id", "title", "picture", "kind" (0 person, 1 group, 2 page),
//                               "messages": [{"sender", "text", "time" (seconds)}]}],
//                  "pages": [{"id", "name", "picture", "time"}], "groups": [same as pages],
//                  "posts": [{"id", "time", "privacy" (SELF|EVERYONE|FRIENDS), "text"}]}],
//    "profiles": [{"url", "pages": [..], "groups": [..]}]}
//
// Wire format (answers are JSON; an error is HTTP 4xx with {"error":{"message"}} or
// {"errors":[{"message"}]}). "cookie" means the request's cookie header must hold c_user and xs of
// one account (else 401).
//   GET  /tokens/ (cookie) -> {"user_id", "fb_dtsg", "access_token"}
//   GET  /me?fields=name,picture&access_token=T -> {"id", "name", "picture":{"data":{"url"}}}
//   GET  /messages/?cursor=N[&kind=K] (cookie) -> {"threads":[{"id","title","picture","kind",
//        "messages_count","time"}], "next": URL of the next page or null}; newest first, pages of 10
//   GET  /messages/read/?tid=ID (cookie) -> {"id", "title", "messages":[{"sender","text","time"}]}
//   POST /api/graphql/ (cookie; form __user, fb_dtsg, fb_api_req_friendly_name, variables, doc_id;
//        __user and fb_dtsg must be the account's, else 403) -> {"data":{..}} by friendly name:
//        CometPageUnlikeCommitMutation {"input":{"page_id","actor_id"}} -> {"page_unlike":{"page":{"id"}}}
//        useGroupLeaveMutation {"input":{"group_id","actor_id"}} -> {"group_leave":{"group":{"id"}}}
//        LikedPagesQuery / JoinedGroupsQuery {"profile_url"?} -> {"pages":[..]} / {"groups":[..]}
//        DeleteThreadMutation {"thread_id"} -> {"deleted": ID}
//        PostsQuery {"start","end"} (seconds, inclusive) -> {"posts":[{"id","time","privacy","text"}]}
//        PostPrivacyMutation {"post_id","privacy"} -> {"post":{"id","privacy"}}
//        DeletePostMutation {"post_id"} -> {"deleted": ID}
//   An unknown id, profile or name gets 404 (400 for a malformed request).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Facebook stand-in server: answers queries from its state, changes it on mutations.
 */
public final class FacebookStandIn {
    public final HttpServer server;
    public final JSONObject state;

    /** A request that gets an error answer. */
    static final class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Mutations such as leave, delete and privacy changes edit only this in-memory JSON, which is
     * never written back to the data file; unlike the real servers, nothing persists after stop or
     * a restart from the same file.
     */
    private FacebookStandIn(JSONObject state) throws IOException {
        this.state = state;
        // Port 0 makes the system pick a free loopback port, which baseUrl reads back. The server
        // speaks plain HTTP, unlike the real hosts, which serve HTTPS; route rewrites their https
        // URLs to this base.
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/", this::handle);
    }

    /** Starts a server on the data file read from {@code json}. */
    public static FacebookStandIn start(InputStream json) throws IOException, JSONException {
        FacebookStandIn standIn = new FacebookStandIn(new JSONObject(read(json)));
        standIn.server.start();
        return standIn;
    }

    public final String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public final void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            answer = answer(exchange);
        } catch (Refused e) {
            status = e.status;
            answer = error(e.getMessage(), exchange.getRequestURI().getPath().startsWith("/api/graphql"));
        } catch (JSONException e) {
            status = 400;
            answer = error("Malformed request: " + e.getMessage(), false);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(String message, boolean graphql) {
        Map<String, String> error = Map.of("message", message);
        return new JSONObject(graphql ? Map.of("errors", List.of(error)) : Map.of("error", error));
    }

    private JSONObject answer(HttpExchange exchange) throws Refused, IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
        if (path.equals("/me")) {
            return me(account("access_token", query.get("access_token")), query.get("fields"));
        }
        JSONObject account = signedIn(exchange.getRequestHeaders().getFirst("cookie"));
        switch (path) {
            case "/tokens/":
                return new JSONObject().put("user_id", account.getString("id"))
                        .put("fb_dtsg", account.getString("fb_dtsg")).put("access_token", account.getString("access_token"));
            case "/messages/":
                return threads(account, query);
            case "/messages/read/":
                JSONObject thread = find(account.getJSONArray("threads"), query.get("tid"), "thread");
                return new JSONObject().put("id", thread.getString("id")).put("title", thread.getString("title"))
                        .put("messages", thread.getJSONArray("messages"));
            case "/api/graphql/":
                if (!exchange.getRequestMethod().equals("POST")) throw new Refused(400, "POST only");
                Map<String, String> form = decode(read(exchange.getRequestBody()));
                if (!account.getString("id").equals(form.get("__user"))
                        || !account.getString("fb_dtsg").equals(form.get("fb_dtsg"))) {
                    throw new Refused(403, "Invalid fb_dtsg or __user");
                }
                String name = String.valueOf(form.get("fb_api_req_friendly_name"));
                return new JSONObject().put("data", graphql(account, name, new JSONObject(String.valueOf(form.get("variables")))));
            default:
                throw new Refused(404, "No such page: " + path);
        }
    }

    private JSONObject account(String key, String value) throws Refused, JSONException {
        JSONArray accounts = state.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString(key).equals(value)) return accounts.getJSONObject(i);
        }
        throw new Refused(401, "Invalid " + key);
    }

    /** The account whose c_user and xs the cookie header holds. */
    private JSONObject signedIn(String cookieHeader) throws Refused, JSONException {
        Map<String, String> cookies = new HashMap<>();
        for (String cookie : String.valueOf(cookieHeader).split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0) cookies.put(cookie.substring(0, eq).trim(), cookie.substring(eq + 1).trim());
        }
        JSONObject account = account("id", cookies.get("c_user"));
        if (!account.getString("xs").equals(cookies.get("xs"))) throw new Refused(401, "Not logged in");
        return account;
    }

    private static JSONObject find(JSONArray items, String id, String what) throws Refused, JSONException {
        return items.getJSONObject(indexOf(items, id, what));
    }

    private static int indexOf(JSONArray items, String id, String what) throws Refused, JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("id").equals(id)) return i;
        }
        throw new Refused(404, "Unknown " + what + ": " + id);
    }

    private static JSONObject me(JSONObject account, String fields) throws JSONException {
        JSONObject me = new JSONObject().put("id", account.getString("id"));
        for (String field : (fields == null ? "name" : fields).split(",")) {
            if (field.equals("name")) me.put("name", account.getString("name"));
            if (field.equals("picture")) {
                me.put("picture", new JSONObject().put("data", new JSONObject().put("url", account.getString("picture"))));
            }
        }
        return me;
    }

    private static long lastTime(JSONObject thread) {
        JSONArray messages = thread.optJSONArray("messages");
        long last = 0;
        for (int i = 0; i < messages.length(); i++) last = Math.max(last, messages.optJSONObject(i).optLong("time"));
        return last;
    }

    /** One page of 10 threads, newest first, of one kind when asked. */
    private static JSONObject threads(JSONObject account, Map<String, String> query) throws JSONException {
        String kind = query.get("kind");
        List<JSONObject> all = new ArrayList<>();
        JSONArray threads = account.getJSONArray("threads");
        for (int i = 0; i < threads.length(); i++) {
            JSONObject thread = threads.getJSONObject(i);
            if (kind == null || String.valueOf(thread.getInt("kind")).equals(kind)) all.add(thread);
        }
        all.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
        int cursor = query.containsKey("cursor") ? Integer.parseInt(query.get("cursor")) : 0;
        JSONArray page = new JSONArray();
        for (int i = cursor; i < Math.min(cursor + 10, all.size()); i++) {
            JSONObject thread = all.get(i);
            page.put(new JSONObject().put("id", thread.getString("id")).put("title", thread.getString("title"))
                    .put("picture", thread.getString("picture")).put("kind", thread.getInt("kind"))
                    .put("messages_count", thread.getJSONArray("messages").length()).put("time", lastTime(thread)));
        }
        Object next = cursor + 10 < all.size()
                ? "https://mbasic.facebook.com/messages/?cursor=" + (cursor + 10) + (kind == null ? "" : "&kind=" + kind)
                : JSONObject.NULL;
        return new JSONObject().put("threads", page).put("next", next);
    }

    private JSONObject graphql(JSONObject account, String name, JSONObject variables) throws Refused, JSONException {
        JSONObject input = variables.optJSONObject("input");
        if (input != null && input.has("actor_id") && !account.getString("id").equals(input.getString("actor_id"))) {
            throw new Refused(403, "actor_id is not the signed-in user");
        }
        switch (name) {
            case "CometPageUnlikeCommitMutation":
                return leave(account.getJSONArray("pages"), input.getString("page_id"), "page_unlike", "page");
            case "useGroupLeaveMutation":
                return leave(account.getJSONArray("groups"), input.getString("group_id"), "group_leave", "group");
            case "LikedPagesQuery":
                return new JSONObject().put("pages", owner(account, variables.optString("profile_url")).getJSONArray("pages"));
            case "JoinedGroupsQuery":
                return new JSONObject().put("groups", owner(account, variables.optString("profile_url")).getJSONArray("groups"));
            case "DeleteThreadMutation":
                return delete(account.getJSONArray("threads"), variables.getString("thread_id"), "thread");
            case "PostsQuery":
                JSONArray posts = account.getJSONArray("posts");
                List<JSONObject> found = new ArrayList<>();
                for (int i = 0; i < posts.length(); i++) {
                    long time = posts.getJSONObject(i).getLong("time");
                    if (time >= variables.getLong("start") && time <= variables.getLong("end")) found.add(posts.getJSONObject(i));
                }
                found.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
                return new JSONObject().put("posts", new JSONArray(found));
            case "PostPrivacyMutation":
                String privacy = variables.getString("privacy");
                if (!privacy.matches("SELF|EVERYONE|FRIENDS")) throw new Refused(400, "Unknown privacy: " + privacy);
                JSONObject post = find(account.getJSONArray("posts"), variables.getString("post_id"), "post");
                post.put("privacy", privacy);
                return new JSONObject().put("post", new JSONObject().put("id", post.getString("id")).put("privacy", privacy));
            case "DeletePostMutation":
                return delete(account.getJSONArray("posts"), variables.getString("post_id"), "post");
            default:
                throw new Refused(404, "Unknown fb_api_req_friendly_name: " + name);
        }
    }

    private static JSONObject leave(JSONArray items, String id, String key, String what) throws Refused, JSONException {
        items.remove(indexOf(items, id, what));
        return new JSONObject().put(key, new JSONObject().put(what, new JSONObject().put("id", id)));
    }

    private static JSONObject delete(JSONArray items, String id, String what) throws Refused, JSONException {
        items.remove(indexOf(items, id, what));
        return new JSONObject().put("deleted", id);
    }

    /** The signed-in account, or the other profile with that URL. */
    private JSONObject owner(JSONObject account, String profileUrl) throws Refused, JSONException {
        if (profileUrl.isEmpty()) return account;
        JSONArray profiles = state.getJSONArray("profiles");
        for (int i = 0; i < profiles.length(); i++) {
            String url = profiles.getJSONObject(i).getString("url");
            if (url.replaceAll("/+$", "").equals(profileUrl.trim().replaceAll("/+$", ""))) return profiles.getJSONObject(i);
        }
        throw new Refused(404, "Unknown profile: " + profileUrl);
    }
}
