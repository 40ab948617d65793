package app.messages2;

import android.content.DialogInterface;
import android.content.Intent;

import vn.talvinix.free.PremiumActivity;
import vn.talvinix.free.msg.MsgListActivity;

/**
 * "Upgrade Now" of the free download notice and of its limit notice: opens PremiumActivity.
 */
public final class UpgradeNowListener implements DialogInterface.OnClickListener {
    public final MsgListActivity activity;

    public UpgradeNowListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the notice is not left open behind PremiumActivity.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, PremiumActivity.class));
    }
}
