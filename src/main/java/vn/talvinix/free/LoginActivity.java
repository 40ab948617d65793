package vn.talvinix.free;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.messages.FacebookClient;
import app.messages.LoginDialog;
import app.messages.PrefStore;

import base.BaseActivity;

import fa.GraphRequest;

import ma.SessionManager;

import vn.talvinix.free.msg.Menu;

/**
 * The launcher. Type 1 signs out (stored session, profile name and picture, and WebView cookies
 * cleared). With the login cookies the WebView left (c_user, xs) it fetches the session tokens and
 * opens the home screen; without them, or when they are refused, it offers the login dialog.
 */
public class LoginActivity extends BaseActivity {
    public FacebookClient store;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = new FacebookClient(this);
        // Sign-out clears everything before the cookie check below runs.
        if (getIntent().getIntExtra("type", 0) == 1) {
            store.clearSession();
            new PrefStore(this).prefs.edit().remove("name").remove("url").apply();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        final Map<String, String> cookies = new HashMap<>();
        String header = SessionManager.getCookies();
        // A null header counts as empty. Parts without '=' or with an empty name are skipped, and
        // a repeated name keeps its last value.
        for (String cookie : (header == null ? "" : header).split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0) cookies.put(cookie.substring(0, eq).trim(), cookie.substring(eq + 1).trim());
        }
        // Both cookies are required; without either there is nothing to exchange for tokens.
        if (!cookies.containsKey("c_user") || !cookies.containsKey("xs")) {
            showLogin();
            return;
        }
        // The WebView is built here on the main thread, where WebView must be created. The token
        // request then carries the same user agent as the login page.
        final String userAgent = new WebView(this).getSettings().getUserAgentString();
        // The tokens come over the network, so off the main thread; the outcome goes back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GraphRequest request = SessionManager.newRequest("https://m.facebook.com/tokens/", userAgent);
                    request.config.setRetryCount(2);
                    GraphRequest.GraphResponse response = request.execute();
                    response.validate();
                    JSONObject tokens = new JSONObject(response.body);
                    // xs comes from the cookie and the other three values from the response. A
                    // missing key throws, which lands on the login dialog.
                    store.saveSession(tokens.getString("user_id"), cookies.get("xs"), tokens.getString("fb_dtsg"), tokens.getString("access_token"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(LoginActivity.this, Menu.class));
                            // finish() keeps Back on the home screen from returning to the
                            // launcher.
                            finish();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLogin();
                        }
                    });
                }
            }
        }).start();
    }

    public final void showLogin() {
        // The worker can report after the activity has started closing, and a dialog cannot be
        // shown over a finishing activity.
        if (!isFinishing()) new LoginDialog(this).showLoginDialog("https://m.facebook.com/login", "");
    }
}
