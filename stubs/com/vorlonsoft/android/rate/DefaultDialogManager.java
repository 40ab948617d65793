// Stand-in for the AndroidRate library's dialog manager.
package com.vorlonsoft.android.rate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

/**
 * The shared dialog manager. Its dialog shows the options' title and message; the positive
 * button opens the first store intent that starts and stops further prompts, "Later" starts the
 * reminder, "No, thanks" stops further prompts. Each button is reported to the options' listener.
 */
public class DefaultDialogManager extends DialogManager {
    public static WeakReference<DefaultDialogManager> singleton;

    public DefaultDialogManager(Context context, DialogOptions dialogOptions, StoreOptions storeOptions) {
        super(context, dialogOptions, storeOptions);
    }

    @Override
    public Dialog createDialog() {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    PreferenceHelper.setRemindInterval(context);
                } else {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        openStore();
                    }
                    PreferenceHelper.setIsAgreeShowDialog(context, false);
                }
                OnClickButtonListener listener = dialogOptions.buttonListener == null ? null : dialogOptions.buttonListener.get();
                if (listener != null) {
                    listener.onClickButton(which);
                }
            }
        };
        return new AlertDialog.Builder(context)
                .setTitle(dialogOptions.titleText)
                .setMessage(dialogOptions.messageText)
                .setPositiveButton(dialogOptions.positiveText, onClick)
                .setNeutralButton("Later", onClick)
                .setNegativeButton("No, thanks", onClick)
                .create();
    }

    private void openStore() {
        Intent[] intents = storeOptions.storeType == StoreOptions.INTENT ? storeOptions.intents
                : new Intent[]{new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))};
        for (Intent intent : intents) {
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ex) {
                // try the next store
            }
        }
    }
}
