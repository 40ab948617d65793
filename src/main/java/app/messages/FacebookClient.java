package app.messages;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored Facebook session and the lists cached for it, in SharedPreferences. A missing value
 * reads as the string "null".
 */
public final class FacebookClient {
    public final SharedPreferences prefs;

    public FacebookClient(Context context) {
        this.prefs = context.getSharedPreferences("facebook_session", Context.MODE_PRIVATE);
    }

    public final String getPref(String key) {
        // Callers get the string "null" rather than Java null, so keys built from a signed-out
        // user id start with "null".
        return prefs.getString(key, "null");
    }

    public final void putPref(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * The signed-in user id ("null" when signed out) and how many sessions were stored so far.
     */
    public final Session loadSession() {
        return new Session(getPref("c_user"), prefs.getInt("session_count", 0));
    }

    public final void saveSession(String userId, String xs, String fbDtsg, String accessToken) {
        // session_count grows by one on every save, and clearSession leaves it in place, so it
        // keeps counting across logouts.
        prefs.edit().putString("c_user", userId).putString("xs", xs).putString("fb_dtsg", fbDtsg)
                .putString("access_token", accessToken).putInt("session_count", prefs.getInt("session_count", 0) + 1).apply();
    }

    public final void clearSession() {
        // apply() writes to disk in the background; the values read through prefs change at once.
        prefs.edit().remove("c_user").remove("xs").remove("fb_dtsg").remove("access_token").apply();
    }

    public static final class Session {
        public final String userId;
        public final int sessionCount;

        public Session(String userId, int sessionCount) {
            this.userId = userId;
            this.sessionCount = sessionCount;
        }
    }
}
