package ads.internal;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The "please wait" dialog a screen shows while a background task runs; the task's completion
 * dismisses {@code dialog}.
 */
public final class ProgressDialogHelper {
    public final ProgressDialog dialog;

    public ProgressDialogHelper(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        // Back and outside taps can't close it, so only dismissing dialog ends the wait.
        dialog.setCancelable(false);
    }

    public final void show() {
        dialog.show();
    }
}
