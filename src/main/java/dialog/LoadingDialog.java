/*
 * Holds a ProgressDialog that callers show through the dialog field; only dismiss() closes it.
 */
package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog shown while a background load runs.
 */
public final class LoadingDialog {
    public final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        // Without this, the back button could close it while the load is still running.
        dialog.setCancelable(false);
    }

    public final void dismiss() {
        dialog.dismiss();
    }
}
