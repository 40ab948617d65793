package vn.talvinix.free.msg;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import dialog.LoadingDialog;

import base.BaseActivity;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.messages.FacebookClient;
import app.messages.PrefStore;

import o8.a_2;
import o8.b_2;
import o8.e_2;
import o8.f_2;
import o8.i_2;
import o8.j_2;

import q8.s_2;

import app.messages2.MenuAction;
import app.messages2.MenuAdapter;
import app.messages2.MenuEntry;
import app.messages2.NameFetchTask;
import app.messages2.RatePromptListener;

import vn.del.msg.free.R;
import vn.talvinix.free.PremiumActivity;

/**
 * Home screen: runs the share prompt logic, loads the user's name if none is stored, builds the
 * feature grid and starts billing.
 */
public class Menu extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public CardView cardView;

    public s_2 billingClient;
    public MenuAdapter gridAdapter;
    public FacebookClient startupHelper;
    public PrefStore userStore;
    public Menu context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        cardView = findViewById(R.id.gp);
        startupHelper = new FacebookClient(this);
        context = this;

        Button btnPremium = findViewById(R.id.btnPremium);
        userStore = new PrefStore(this);
        btnPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this, PremiumActivity.class);
                startActivity(intent);
            }
        });
        String appPackageName = context.getPackageName();
        String link = "https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The share text ends with this app's store link, so it always points to the running
        // package.
        share.putExtra(Intent.EXTRA_TEXT,
                "Simplify your Facebook experience! Clean conversations from " +
                        "Facebook account by one click. Download now: " + link);
        share.setType("text/plain");

        PackageManager packageManager = context.getPackageManager();
        boolean isAppInstalled = false;
        try {
            // If the Facebook app is installed, the share goes to it directly; otherwise the
            // system chooser is used.
            isAppInstalled = packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES) != null;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }

        if (isAppInstalled) {
            share.setPackage("com.facebook.katana");
        }
        b_2 appRater = b_2.a(this);
        // All four rules are in effect at once: no minimum age, at least 2 launches, a 1-day
        // reminder gap and 1 launch since the reminder. Day values are in milliseconds, so 1 ×
        // 86400000 = 24 h.
        appRater.e = (short) 0 * 86400000L;
        appRater.f = 2;
        appRater.g = (short) 1 * 86400000L;
        appRater.h = 1;

        RatePromptListener listener = new RatePromptListener();
        o8.g_2 dialogOptions = appRater.c;
        // The listener is held only through a SoftReference, so the collector may clear it.
        dialogOptions.d = new SoftReference<>(listener);
        dialogOptions.c = "Support us";
        dialogOptions.a = "If you enjoy playing this app, would you mind taking a moment to share it to your friends? It won't take more than a minute. Thanks for your support!";
        dialogOptions.b = "Share now";
        Intent[] intent1 = new Intent[]{share};
        j_2 storeOptions = appRater.d;
        storeOptions.a = 11;
        storeOptions.c = intent1;

        Context raterContext = appRater.b;
        // An install date of 0 means nothing is stored yet; this run initialises every counter and
        // counts as launch 1.
        if (raterContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                .getLong("androidrate_install_date", 0L) == 0L) {
            // First launch: initialise the stored rating state
            i_2.c(raterContext).putString("androidrate_365_day_period_dialog_launch_times", ":0y0-0:")
                    .putLong("androidrate_dialog_first_launch_time", 0L)
                    .putLong("androidrate_install_date", new Date().getTime())
                    .putInt("androidrate_launch_times", 1)
                    .putLong("androidrate_remind_interval", 0L)
                    .putInt("androidrate_remind_launches_number", 0)
                    .putLong("androidrate_version_code", a_2.a(raterContext).a)
                    .putString("androidrate_version_name", a_2.a(raterContext).c)
                    .apply();
            if (raterContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getBoolean("androidrate_is_agree_show_dialog", true)) {
                i_2.e(raterContext, true);
            }
        } else {
            // Increment launch times
            short launchTimes = (short) (i_2.b(raterContext) + 1);
            i_2.c(raterContext).putInt("androidrate_launch_times", launchTimes).apply();
            // A change in version code or name only updates the stored values; the counters stay
            // as they are.
            if (a_2.a(raterContext).a != raterContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getLong("androidrate_version_code", 0L)) {
                i_2.c(raterContext).putLong("androidrate_version_code", a_2.a(raterContext).a).apply();
            }
            if (!a_2.a(raterContext).c.equals(raterContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getString("androidrate_version_name", ""))) {
                i_2.c(raterContext).putString("androidrate_version_name", a_2.a(raterContext).c).apply();
            }
        }

        boolean isNeedToShowDialog = false;
        // Nothing is shown unless the shared rater instance exists.
        if (b_2.k != null) {
            b_2 rater = b_2.k;
            // Dialog still allowed and enough launches counted
            if (rater.b.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getBoolean("androidrate_is_agree_show_dialog", true)
                    && (rater.f == 0 || i_2.b(rater.b) >= rater.f)) {
                boolean isAfterFirstPromptTime = true;
                if (rater.e != 0L) {
                    long installDate = rater.b.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                            .getLong("androidrate_install_date", 0L);
                    // Example: installed 30 hours ago with a 24-hour minimum, so the check passes.
                    isAfterFirstPromptTime = new Date().getTime() - installDate >= rater.e;
                }

                if (isAfterFirstPromptTime) {
                    boolean isAfterRemindDate = true;
                    // A stored reminder value of 0 means no reminder is pending, so the time gap
                    // is skipped.
                    if (rater.g != 0L && rater.b.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                            .getLong("androidrate_remind_interval", 0L) != 0L) {
                        long reminderPeriod = rater.b.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                                .getLong("androidrate_remind_interval", 0L);
                        isAfterRemindDate = new Date().getTime() - reminderPeriod >= rater.g;
                    }

                    if (isAfterRemindDate) {
                        // Passes when there is no launch rule, no stored reminder count, or enough
                        // launches since the reminder was saved.
                        boolean isAfterRemindLaunches = rater.h == 0
                                || (short) rater.b.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                                        .getInt("androidrate_remind_launches_number", 0) == 0
                                || i_2.b(rater.b) - (short) rater.b.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                                        .getInt("androidrate_remind_launches_number", 0) >= rater.h;

                        if (isAfterRemindLaunches) {
                            // Every custom event must have reached its required count
                            boolean isSuccessCustomEvents = true;
                            if (!rater.a.isEmpty()) {
                                Iterator iterator = rater.a.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    String key = (String) entry.getKey();
                                    if ((short) rater.b.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                                            .getInt("androidrate_custom_event_prefix_" + key, 0)
                                            < ((Short) entry.getValue()).shortValue()) {
                                        isSuccessCustomEvents = false;
                                        break;
                                    }
                                }
                            }

                            if (isSuccessCustomEvents) {
                                isNeedToShowDialog =
                                        true;
                            }
                        }
                    }
                }
            }
        }

        if (isNeedToShowDialog) {
            b_2 rater = b_2.k;
            // Any dialog still on screen is dismissed first so that two never stack.
            if (rater.i != null && rater.i.get() != null) {
                rater.i.get().dismiss();
            }

            if (rater.i != null) {
                rater.i.clear();
            }

            o8.g_2 currentDialogOptions = rater.c;
            j_2 currentStoreOptions = rater.d;
            // Reuse the shared dialog manager for this activity or create a new one
            if (e_2.j != null && e_2.j.get() != null) {
                e_2.j.get().d = this;
            } else {
                // Double-checked under the class lock, so only one dialog manager is created and
                // its weak reference replaced.
                synchronized (e_2.class) {
                    if (e_2.j != null && e_2.j.get() != null) {
                        e_2.j.get().d = this;
                    } else {
                        if (e_2.j != null) {
                            e_2.j.clear();
                        }
                        e_2 dialogManager = new e_2(this, currentDialogOptions, currentStoreOptions);
                        e_2.j = new WeakReference<>(dialogManager);
                    }
                }
            }

            Dialog dialog = ((f_2) e_2.j.get()).a();
            // The new dialog is stored only as a weak reference; if it is already gone, a warning
            // is logged.
            if ((rater.i = new WeakReference<>(dialog)).get() != null) {
                try {
                    // Calling show on a finishing activity can throw, so that case is logged and
                    // skipped.
                    if (!isFinishing()) {
                        rater.i.get().show();
                    } else {
                        Log.w("ANDROIDRATE", "Failed to rate app, can't show rate dialog, because activity is in the process of finishing");
                    }
                } catch (Exception e) {
                    Log.w("ANDROIDRATE", "Failed to rate app, can't show rate dialog, because unpredictable exception", e);
                }
            } else {
                Log.w("ANDROIDRATE", "Failed to rate app, can't create rate dialog");
            }
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);

        // An empty or missing stored name starts the profile fetch on a background thread, with a
        // loading dialog shown meanwhile.
        if( userStore.getString("name","").isEmpty()!=false)
        {
            ((ProgressDialog) loadingDialog.dialog).show();
            new Thread(new NameFetchTask(this,loadingDialog)).start();
        }
        cardView.setVisibility(View.GONE);

        ArrayList<MenuEntry> menuEntries = new ArrayList<>();

        // The third argument is the entry's action id, which is separate from its list position.
        menuEntries.add(new MenuEntry("Normal Messages", R.raw.chat, 0));
        menuEntries.add(new MenuEntry("Group Messages", R.raw.teamwork, 1));
        menuEntries.add(new MenuEntry("Ranking Friends", R.raw.ranking, 2));
        menuEntries.add(new MenuEntry("Rate Us", R.raw.star, 3));
        menuEntries.add(new MenuEntry("Page, Group Statistic", R.raw.toolkit, 4));
        menuEntries.add(new MenuEntry("Who Unfriended Me", R.raw.unfriend, 5));
        menuEntries.add(new MenuEntry("Profile Picture Guard", R.raw.guard, 6));
        menuEntries.add(new MenuEntry("Share to friends", R.raw.star, 7));
        menuEntries.add(new MenuEntry("Delete FB Posts, Photos", R.raw.trash, 8));
        RecyclerView gridView = findViewById(R.id.recyclerView);
        gridAdapter = new MenuAdapter(menuEntries, this);
        gridView.setLayoutManager(new GridLayoutManager(this, 3));

        gridView.setAdapter(gridAdapter);

        cardView.setOnClickListener(new NoOpClickListener());
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add("del.msg.free.premium.monthly");
        productIds.add("del.msg.free.premium.weekly");
        productIds.add("del.msg.free.premium.yearly");
        // In-app product ids are set separately from the subscription ids (monthly, weekly,
        // yearly).
        List<String> premiumIds = Arrays.asList("del.msg.free.premium");

        s_2 billing = new s_2(this);
        billing.e = premiumIds;
        billing.f = productIds;
        billing.j = true;
        billing.k = true;
        billing.l = true;
        billing.e();
        billingClient = billing;

        // Billing setup runs on its own thread, after the client is configured and assigned.
        new Thread(new BillingSetupRunnable(this)).start();

        MobileAds.initialize(this, MenuAction.INSTANCE);
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        // Back ends the whole process, not just this screen.
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The billing client is released only if it was created.
        if (billingClient != null) billingClient.k();
    }
}
