/*
 * Keeps the adapter's shared selected list in step with one row's checkbox. On each click it adds
 * or removes the page at the bound position, according to the box's new checked state.
 */
package vn.talvinix.free.toolkit.leave;

import android.view.View;

public final class CheckBoxListener implements View.OnClickListener {
    public final LeaveAdapter adapter;
    public final LeaveAdapter.PageViewHolder holder;
    public final int position;

    public CheckBoxListener(LeaveAdapter adapter, LeaveAdapter.PageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.checkBox.isChecked()) {
            adapter.selected.add(adapter.pages.get(position));
        } else {
            adapter.selected.remove(adapter.pages.get(position));
        }
    }
}
