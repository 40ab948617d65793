/*
 * Shows ThreadItem values as checkable cards in one of two modes. Mode 0 inflates the layout with
 * an avatar and a message count; any other mode inflates a layout with only name, checkbox and
 * card. The same mode decides which views the holder looks up, so the avatar and count views stay
 * null outside mode 0, and binding touches them only there. The selected list is shared with
 * ItemCheckListener. Each bind redraws the checkbox from it, and selectFirstTwenty and reset
 * replace it and redraw every row.
 */
package app.messages2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.messages.FacebookClient;
import app.messages.LoginDialog;
import app.messages.ThreadItem;

import vn.del.msg.free.R;

public final class MessageListAdapter extends RecyclerView.Adapter {

    public List<ThreadItem> items;

    public Context context;
    /**
     * Set once in the constructor; view creation, the holder's lookups and binding all read it and
     * must agree.
     */
    public int mode;
    public LoginDialog linkOpener;
    public FacebookClient preferences;

    /**
     * Holds ThreadItem references, and contains and remove match them by the item's equals.
     */
    public ArrayList selected = new ArrayList<>();


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgViewHolder viewHolder = (MsgViewHolder) holder;
        viewHolder.nameText.setText(items.get(position).title);
        Log.i("dp__", items.get(position).imageUrl + "ll");
        if (mode == 0) {
            try {
                // An empty URL means no picture, so a bundled image is chosen by kind; other kinds
                // clear the recycled row's avatar.
                if (items.get(position).imageUrl.equals("")) {
                    if (items.get(position).kind == 1) {
                        Glide.with(context).load(R.raw.teamwork).into(viewHolder.avatar);
                    } else if (items.get(position).kind == 2) {
                        Glide.with(context).load(R.raw.shop).into(viewHolder.avatar);
                    } else {
                        Glide.with(context).clear(viewHolder.avatar);
                    }
                } else {
                    Glide.with(context).load(items.get(position).imageUrl).into(viewHolder.avatar);
                }

            } catch (Exception e) {
                // If anything throws while the picture is chosen or loaded, for example a null
                // imageUrl in equals, a fixed remote image is loaded instead.
                Glide.with(context)
                        .load("https://scontent.fccu13-1.fna.fbcdn.net/v/t1.30497-1/cp0/c15.0.50.50a/p50x50/84241059_189132118950875_4138507100605120512_n.jpg?_nc_cat=1&ccb=2&_nc_sid=dbb9e7&_nc_ohc=S-c8yyDwHMcAX-j5VAa&_nc_ht=scontent.fccu13-1.fna&tp=27&oh=4ec9cb0227ccdfe20a03ee8d9c49f50c&oe=6037DD0F")
                        .into(viewHolder.avatar);
            }
            viewHolder.messageCount.setText("Message Count : " + items.get(position).messagesCount);
        }
        // Both states are set because rows are recycled; a reused holder would otherwise keep the
        // previous row's check.
        if (selected.contains(items.get(position)))
            viewHolder.checkBox.setChecked(true);
        else
            viewHolder.checkBox.setChecked(false);

        // Both listeners are made on each bind and capture this position, so they act on the row
        // now shown.
        viewHolder.checkBox.setOnClickListener(new ItemCheckListener(this, viewHolder, position));
        viewHolder.card.setOnClickListener(new ProfileClickListener(this, position));
    }

    public MessageListAdapter(List<ThreadItem> items, Context context, int mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        this.linkOpener = new LoginDialog(context);
        this.preferences = new FacebookClient(context);
        preferences.getPref(preferences.loadSession().sessionCount + "token");
        new Handler(context.getMainLooper());
    }


    @Override
    public final int getItemCount() {
        try {
            // Returns 0 when items is null, since size throws and the exception is caught.
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions 0, 5, 10 and so on give type 0; every other position gives 1.
        if ((position % 5) == 0)
            return 0;
        else
            return 1;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (mode == 0) {
            v = LayoutInflater.from(context).inflate(R.layout.msg_item, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.filtered_list_item_msg, parent, false);
        }

        return new MsgViewHolder(v);
    }

    public final class MsgViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView nameText, messageCount;
        public CheckBox checkBox;
        public CardView card;

        public MsgViewHolder(View itemView) {
            super(itemView);
            // These lookups are guarded because only the mode 0 layout is inflated with these
            // views.
            if (mode == 0) {
                avatar = itemView.findViewById(R.id.dp);
                messageCount = itemView.findViewById(R.id.mutualTv);
            }
            nameText = itemView.findViewById(R.id.nameTv);
            checkBox = itemView.findViewById(R.id.checkbox);
            card = itemView.findViewById(R.id.card);
        }
    }

    /**
     * Clears the selection and then adds items in list order until 20 are added. With 30 items,
     * the first 20 are selected and a toast shows; with 7 items, all 7 are selected and no toast
     * appears.
     */
    public final void selectFirstTwenty() {
        selected.clear();
        int count = 0;
        for (ThreadItem threadItem : items) {
            count += 1;
            selected.add(threadItem);
            if (count == 20) {
                Toast.makeText(context, "First 20 conversations are selected", Toast.LENGTH_SHORT).show();
                break;
            }
        }
        // Rebinding the rows makes each checkbox show the new selection.
        notifyDataSetChanged();
    }

    /**
     * Clears the selection and redraws the rows.
     */
    public final void reset() {
        selected.clear();
        notifyDataSetChanged();
    }
}
