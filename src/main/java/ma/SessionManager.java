package ma;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.HashMap;

import app.messages.FacebookClient;

import ea.GraphRequestFactory;

import fa.GraphRequest;

/**
 * Reads the stored session's credentials and the WebView's Facebook cookies.
 */
public final class SessionManager {
    public final FacebookClient store;

    public SessionManager(Context context) {
        this.store = new FacebookClient(context);
    }

    public final Credentials getCredentials() {
        // When signed out, both fields read "null", not Java null.
        return new Credentials(store.getPref("c_user"), store.getPref("xs"));
    }

    public final String getFbDtsg() {
        return store.getPref("fb_dtsg");
    }

    public final String getAccessToken() {
        return store.getPref("access_token");
    }

    /**
     * The cookie header the login WebView holds for Facebook.
     */
    public static String getCookies() {
        // CookieManager answers null when it holds no cookies for the address.
        return CookieManager.getInstance().getCookie("https://www.facebook.com");
    }

    /**
     * A request to url that carries the WebView's Facebook cookies and the given user agent.
     */
    public static GraphRequest newRequest(String url, String userAgent) {
        GraphRequest request = GraphRequestFactory.newRequest(url);
        HashMap<String, String> headers = new HashMap<>();
        // The cookie comes from the WebView, not from the stored c_user and xs values.
        headers.put("cookie", getCookies());
        request.setHeaders(headers);
        request.setUserAgent(userAgent);
        return request;
    }

    public static final class Credentials {
        public final String userId;
        public final String xsToken;

        public Credentials(String userId, String xsToken) {
            this.userId = userId;
            this.xsToken = xsToken;
        }
    }
}
