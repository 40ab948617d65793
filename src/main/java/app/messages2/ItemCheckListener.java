/*
 * Keeps the adapter's shared selection list in step with one row's checkbox: each click adds or
 * removes the thread at the position captured at bind time, based on the checked state after the
 * click.
 */
package app.messages2;

import android.view.View;

public final class ItemCheckListener implements View.OnClickListener {

    public final MessageListAdapter adapter;
    public final MessageListAdapter.MsgViewHolder holder;
    public final int position;

    public ItemCheckListener(MessageListAdapter adapter, MessageListAdapter.MsgViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (holder.checkBox.isChecked()) {
            adapter.selected.add(adapter.items.get(position));
        } else {
            adapter.selected.remove(adapter.items.get(position));
        }
    }
}
