/*
 * Reads and writes strings in the private "user_store" preferences file, one key per call.
 */
package app.messages;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's own settings: profile name and picture, download count.
 */
public final class PrefStore {
    public final SharedPreferences prefs;

    public PrefStore(Context context) {
        this.prefs = context.getSharedPreferences("user_store", Context.MODE_PRIVATE);
    }

    /**
     * A missing key answers defaultValue, not the string "null" that FacebookClient's getPref
     * answers.
     */
    public final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
