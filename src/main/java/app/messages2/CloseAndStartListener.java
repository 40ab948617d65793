package app.messages2;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

import vn.talvinix.free.msg.MsgListActivity;

/**
 * "Close Dialog and Start": counts one more free download under NUM_DOWN_CONVO_KEY and starts it.
 * Only a start with exactly one conversation selected is counted.
 */
public final class CloseAndStartListener implements DialogInterface.OnClickListener {
    public final MsgListActivity activity;
    public final AtomicInteger numberOfDownload;

    public CloseAndStartListener(MsgListActivity activity, AtomicInteger numberOfDownload) {
        this.activity = activity;
        this.numberOfDownload = numberOfDownload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the dialog is gone before the download starts.
        dialog.dismiss();
        // A start with several selected is not counted, yet it still starts below.
        if (activity.conversationAdapter.selected.size() == 1) {
            // The stored value is the count after this one: 2 becomes 3.
            activity.preferenceStore.prefs.edit().putInt("NUM_DOWN_CONVO_KEY", numberOfDownload.incrementAndGet()).apply();
        }
        activity.downloadSelected();
    }
}
