/*
 * Opens the mobile profile page for the thread at the captured position, built from its threadId,
 * through the adapter's LoginDialog with an empty second argument.
 */
package app.messages2;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {

    public final MessageListAdapter adapter;
    public final int position;

    public ProfileClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String url = "https://m.facebook.com/profile.php?id=" + adapter.items.get(position).threadId;
        adapter.linkOpener.showLoginDialog(url, "");
    }
}
