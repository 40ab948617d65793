/*
 * Runs the action of a tapped menu entry by switching on its action code. Codes 0 and 1 open the
 * message list with that type. Codes 2, 5, 6 and 8 open another app, or its store page when it
 * can't be launched. Code 3 opens this app's store page, code 4 opens the Menu screen, and code 7
 * shares a store link. Any other code does nothing.
 */
package app.messages2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import vn.talvinix.free.msg.Filtered;
import vn.talvinix.free.toolkit.Menu;

public final class MenuItemClickListener implements View.OnClickListener {

    public final MenuAdapter adapter;
    public final MenuEntry item;

    public MenuItemClickListener(MenuAdapter adapter, MenuEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        String app, url;
        Intent intent = new Intent(adapter.context, Filtered.class);
        switch (this.item.action) {
            case 0:
                // The extra is set before each start because the adapter's intent is shared and
                // keeps the value from the previous click.
                adapter.msgListIntent.putExtra("type", 0);
                adapter.context.startActivity(adapter.msgListIntent);
                break;

            case 1:
                adapter.msgListIntent.putExtra("type", 1);
                adapter.context.startActivity(adapter.msgListIntent);
                break;

            case 2:
                app = "com.example.leaderboard";
                // The store page opens only when launchApp returned false.
                boolean sucess = MenuAdapter.launchApp(adapter.context, app);
                if (sucess) break;
                MenuAdapter.openPlayStore(adapter.context, app);
                break;

            case 3:
                // The market scheme needs a store app to handle it; without one, the web store page
                // opens.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adapter.context.getPackageName()));
                try {
                    this.adapter.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MenuAdapter.openPlayStore(adapter.context, adapter.context.getPackageName());
                }
                break;

            case 4:
                intent = new Intent(adapter.context, Menu.class);
                this.adapter.activity.startActivity(intent);
                break;

            case 5:
                app = "com.example.contactwatch";
                oneClickAction(app);
                break;
            case 6:
                app = "com.example.photoshield";
                oneClickAction(app);
                break;
            case 7:
                // The shared link points at this app's own store page, found from its package
                // name.
                url = "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Simplify your Facebook experience! Clean conversations from Facebook account by one click. Download now: " + url);
                shareIntent.setType("text/plain");
                PackageManager pm = this.adapter.context.getPackageManager();
                boolean appInstalled;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which leaves appInstalled false and the share intent open to any
                    // text-sharing app.
                    PackageInfo appInfo = pm.getPackageInfo("com.facebook.katana",
                            PackageManager.GET_ACTIVITIES);
                    appInstalled = appInfo != null;
                } catch (PackageManager.NameNotFoundException e) {
                    appInstalled = false;
                }
                if (appInstalled) {
                    // With the package set, only that app can take the share.
                    shareIntent.setPackage("com.facebook.katana");
                }
                try {
                    // If no app handles the share, the ActivityNotFoundException is swallowed and
                    // the click does nothing.
                    this.adapter.activity.startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                }

                break;
            case 8:
                app = "com.example.historycleaner";
                oneClickAction(app);
        }
    }

    // Opens the installed app, or its store page when it cannot be launched
    private void oneClickAction(String app) {
        boolean sucess = MenuAdapter.launchApp(adapter.context, app);
        if (sucess) return;
        MenuAdapter.openPlayStore(adapter.context, app);
    }
}
