/*
 * Shows a list of MenuEntry values as card rows, each with an icon loaded by Glide and a label. A
 * click on a card goes to a MenuItemClickListener, which reads this adapter's context, activity
 * and shared message-list intent. The two static helpers let that listener open an installed app
 * or fall back to its store page.
 */
package app.messages2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import vn.del.msg.free.R;
import vn.talvinix.free.msg.MsgListActivity;

public final class MenuAdapter extends RecyclerView.Adapter {
    public List<MenuEntry> items;
    public Context context;
    /**
     * One intent is reused for every message-list launch, and the listener writes its "type" extra
     * just before each start, so the last write wins.
     */
    public Intent msgListIntent;
    public Activity activity;

    public MenuAdapter(List<MenuEntry> items, Context context) {
        this.items = items;
        this.context = context;
        // The cast needs the context to be an Activity, or construction throws ClassCastException.
        this.activity = (Activity) context;

        msgListIntent = new Intent(context, MsgListActivity.class);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder viewHolder = (ButtonViewHolder) holder;
        final MenuEntry item = this.items.get(position);
        Glide.with(this.context).load(item.iconRes).into(viewHolder.icon);
        viewHolder.label.setText(item.label);

        viewHolder.star.setVisibility(View.GONE);
        // A new listener is made on every bind, so a recycled card acts on the entry now shown in
        // it.
        viewHolder.card.setOnClickListener(new MenuItemClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(this.context).inflate(R.layout.button_item, parent, false);
        return new MenuAdapter.ButtonViewHolder(v);
    }

    /**
     * Builds the web store page for the given package id; an ActivityNotFoundException from
     * startActivity is not caught here.
     */
    public static void openPlayStore(Context context, String appId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
        context.startActivity(intent);
    }

    /**
     * Returns true only when the package has a launch intent and starting it succeeds. It returns
     * false when getLaunchIntentForPackage gives null or no activity is found, and callers take
     * false as the cue to open the store page.
     */
    public static boolean launchApp(Context context, String packageName) {
        PackageManager pkFacebook = context.getPackageManager();
        try {
            Intent intentApp = pkFacebook.getLaunchIntentForPackage(packageName);
            if (intentApp != null) {
                intentApp.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(intentApp);
                return true;
            }
            return false;
        } catch (ActivityNotFoundException e) {
            return false;
        }

    }

    public final class ButtonViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView icon, star;
        public TextView label;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            icon = itemView.findViewById(R.id.icon);
            star = itemView.findViewById(R.id.star);
            label = itemView.findViewById(R.id.text);
        }
    }
}
