package ma;

import android.content.Context;
import android.webkit.CookieManager;

import app.messages.FacebookClient;

/**
 * Reads the stored session's credentials and the WebView's Facebook cookies.
 */
public final class SessionManager {
    public final FacebookClient store;

    public SessionManager(Context context) {
        this.store = new FacebookClient(context);
    }

    public final Credentials getCredentials() {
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
        return CookieManager.getInstance().getCookie("https://www.facebook.com");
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
