/*
 * Dialog button handler that only dismisses the dialog it is attached to.
 */
package app.messages2;

import android.content.DialogInterface;

/**
 * Closes the dialog and does nothing else.
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so this one shared instance can serve any dialog.
     */
    public static final CloseDialogListener instance = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
