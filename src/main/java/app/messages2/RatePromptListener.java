package app.messages2;

import android.util.Log;

import o8.h_2;

/**
 * Logs which button of the home screen's rate/share prompt was pressed.
 */
public final class RatePromptListener implements h_2 {
    @Override
    public final void a(int which) {
        Log.d("ANDROIDRATE", "Rate prompt button: " + which);
    }
}
