/*
 * Shows FriendItem pages or groups in a RecyclerView, each row with an avatar, a name, a checkbox
 * and a clickable card. Checked rows are collected in the public selected list: CheckBoxListener
 * edits it, and onBindViewHolder reads it back so a recycled row shows the right state. Card
 * clicks go to PageClickListener, which uses the opener and itemListener held here. When listType
 * is 5 the checkboxes are hidden, so nothing can be selected from the rows.
 */
package vn.talvinix.free.toolkit.leave;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.messages.FacebookClient;
import app.messages.LoginDialog;

import core.FriendItem;

import vn.del.msg.free.R;

public final class LeaveAdapter extends RecyclerView.Adapter {
    public List<FriendItem> pages;
    public int listType;
    /**
     * Shared with CheckBoxListener and filled with the same FriendItem objects as pages.
     * Membership is tested with contains, so FriendItem equality decides whether a row counts as
     * selected.
     */
    public ArrayList<FriendItem> selected = new ArrayList<>();
    public LoginDialog opener;
    public FacebookClient prefs;
    public LeaveList.ListRefreshListener itemListener;

    public Context context;

    public LeaveAdapter(List<FriendItem> pages, Context context, int type, LeaveList.ListRefreshListener listener) {
        this.pages = pages;
        this.context = context;
        this.listType = type;
        this.opener = new LoginDialog(context);
        this.prefs = new FacebookClient(context);
        prefs.getPref(prefs.loadSession().sessionCount+"token");
        new Handler(context.getMainLooper());
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        try {
            // A null pages list throws on size(), and the catch reports zero rows.
            return pages.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for every fifth row (positions 0, 5, 10 and so on) and 1 otherwise;
        // onCreateViewHolder inflates the same layout for both.
        return position % 5 == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final PageViewHolder holder = (PageViewHolder) viewHolder;
        holder.nameView.setText(pages.get(position).name);
        try {
            Glide.with(context).load(pages.get(position).avatarUrl).into(holder.avatar);
        } catch (Exception e) {
            Glide.with(context)
                    .load("https://scontent.fccu13-1.fna.fbcdn.net/v/t1.30497-1/cp0/c15.0.50.50a/p50x50/84241059_189132118950875_4138507100605120512_n.jpg?_nc_cat=1&ccb=2&_nc_sid=dbb9e7&_nc_ohc=S-c8yyDwHMcAX-j5VAa&_nc_ht=scontent.fccu13-1.fna&tp=27&oh=4ec9cb0227ccdfe20a03ee8d9c49f50c&oe=6037DD0F")
                    .into(holder.avatar);
        }
        // The state is set both ways on each bind, because a recycled holder keeps the checked
        // state of the row it showed before.
        if (selected.contains(pages.get(position))) {
            holder.checkBox.setChecked(true);
        } else holder.checkBox.setChecked(false);
        holder.checkBox.setOnClickListener(new CheckBoxListener(this, holder, position));

        // listType is set once in the constructor, so either every row hides its checkbox or none
        // does.
        if(listType == 5){
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.card.setOnClickListener(new PageClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context)
                .inflate(R.layout.leave_item, parent, false);

        return new PageViewHolder(row);
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView nameView;
        public CheckBox checkBox;
        public CardView card;

        public PageViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.dpView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            card = (CardView) itemView.findViewById(R.id.card);
        }
    }

}
