// Stand-in for the AndroidRate library's dialog manager (obfuscated as o8.e_2).
package o8;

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
public class e_2 extends f_2 {
    public static WeakReference<e_2> j;

    public e_2(Context context, g_2 dialogOptions, j_2 storeOptions) {
        super(context, dialogOptions, storeOptions);
    }

    @Override
    public Dialog a() {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    i_2.d(d);
                } else {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        openStore();
                    }
                    i_2.e(d, false);
                }
                h_2 listener = e.d == null ? null : e.d.get();
                if (listener != null) {
                    listener.a(which);
                }
            }
        };
        return new AlertDialog.Builder(d)
                .setTitle(e.c)
                .setMessage(e.a)
                .setPositiveButton(e.b, onClick)
                .setNeutralButton("Later", onClick)
                .setNegativeButton("No, thanks", onClick)
                .create();
    }

    private void openStore() {
        Intent[] intents = f.a == j_2.INTENT ? f.c
                : new Intent[]{new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + d.getPackageName()))};
        for (Intent intent : intents) {
            try {
                d.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ex) {
                // try the next store
            }
        }
    }
}
