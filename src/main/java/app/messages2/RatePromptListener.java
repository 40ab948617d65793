package app.messages2;

import android.util.Log;

import com.vorlonsoft.android.rate.OnClickButtonListener;

/**
 * Logs which button of the home screen's rate/share prompt was pressed.
 */
public final class RatePromptListener implements OnClickButtonListener {
    @Override
    public final void onClickButton(int which) {
        // Only logs; nothing else follows the press here.
        Log.d("ANDROIDRATE", "Rate prompt button: " + which);
    }
}
