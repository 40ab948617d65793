/*
 * Sets up the main menu: a premium button, a nine-entry grid in three columns, a rate prompt whose
 * positive action sends a share text, a one-time profile fetch, and billing and ads
 * initialisation. The share intent is built first because it becomes the only store intent of the
 * rate prompt. The prompt's launch counting and show decision are written out inline against the
 * androidrate_pref_file preferences. The checks run in this order and all must pass: launch count,
 * install age, remind interval, remind launches, then custom events. Billing is started here and
 * kept in billingClient, which onDestroy uses.
 */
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

import com.vorlonsoft.android.rate.AppInformation;
import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.DefaultDialogManager;
import com.vorlonsoft.android.rate.DialogOptions;
import com.vorlonsoft.android.rate.PreferenceHelper;
import com.vorlonsoft.android.rate.StoreOptions;

import q8.s_2;

import app.messages2.MenuAction;
import app.messages2.MenuAdapter;
import app.messages2.MenuEntry;
import app.messages2.NameFetchTask;
import app.messages2.RatePromptListener;

import vn.del.msg.free.R;
import vn.talvinix.free.PremiumActivity;

public class Menu extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public CardView cardView;

    public s_2 billingClient;
    public MenuAdapter gridAdapter;
    public FacebookClient startupHelper;
    public PrefStore userStore;
    /**
     * Self-reference used wherever onCreate needs a Context.
     */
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
        // The share text ends with the store listing URL built from this app's package name.
        String appPackageName = context.getPackageName();
        String link = "https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT,
                "Simplify your Facebook experience! Clean conversations from " +
                        "Facebook account by one click. Download now: " + link);
        share.setType("text/plain");

        PackageManager packageManager = context.getPackageManager();
        boolean isAppInstalled = false;
        // getPackageInfo throws NameNotFoundException when com.facebook.katana is absent, and the
        // catch turns that into false. When the package is present, the share intent is restricted
        // to it.
        try {
            isAppInstalled = packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES) != null;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }

        if (isAppInstalled) {
            share.setPackage("com.facebook.katana");
        }
        // Thresholds: minInstallTime 0 turns off the install-age check below, and minLaunchTimes 2
        // means the prompt can first appear on the second launch. minRemindTime is one day in
        // milliseconds (86400000), and minRemindLaunches is 1.
        AppRate appRater = AppRate.with(this);
        appRater.minInstallTime = 0 * 86400000L;
        appRater.minLaunchTimes = 2;
        appRater.minRemindTime = 1 * 86400000L;
        appRater.minRemindLaunches = 1;

        RatePromptListener listener = new RatePromptListener();
        DialogOptions dialogOptions = appRater.dialogOptions;
        // The listener is held through a SoftReference, so the options keep it only while memory
        // allows.
        dialogOptions.buttonListener = new SoftReference<>(listener);
        dialogOptions.titleText = "Support us";
        dialogOptions.messageText = "If you enjoy playing this app, would you mind taking a moment to share it to your friends? It won't take more than a minute. Thanks for your support!";
        dialogOptions.positiveText = "Share now";
        // The store type is set to INTENT, with the share intent as the only entry in the intents
        // array.
        Intent[] storeIntents = new Intent[]{share};
        StoreOptions storeOptions = appRater.storeOptions;
        storeOptions.storeType = StoreOptions.INTENT;
        storeOptions.intents = storeIntents;

        Context raterContext = appRater.context;
        // A stored install date of 0 means no rating state exists yet, so the first branch writes
        // a launch count of 1, the current time and the running version. Otherwise the launch
        // counter is advanced.
        if (raterContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                .getLong("androidrate_install_date", 0L) == 0L) {
            // First launch: initialise the stored rating state
            PreferenceHelper.getPreferencesEditor(raterContext).putString("androidrate_365_day_period_dialog_launch_times", ":0y0-0:")
                    .putLong("androidrate_dialog_first_launch_time", 0L)
                    .putLong("androidrate_install_date", new Date().getTime())
                    .putInt("androidrate_launch_times", 1)
                    .putLong("androidrate_remind_interval", 0L)
                    .putInt("androidrate_remind_launches_number", 0)
                    .putLong("androidrate_version_code", AppInformation.getInstance(raterContext).appLongVersionCode)
                    .putString("androidrate_version_name", AppInformation.getInstance(raterContext).appVersionName)
                    .apply();
            // The flag reads as true when it is missing, so on a fresh store this writes true
            // explicitly; a stored false is left unchanged.
            if (raterContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getBoolean("androidrate_is_agree_show_dialog", true)) {
                PreferenceHelper.setIsAgreeShowDialog(raterContext, true);
            }
        } else {
            // Increment launch times
            short launchTimes = (short) (PreferenceHelper.getLaunchTimes(raterContext) + 1);
            // The count is kept as a short, so at 32767 launches the next increment wraps to
            // -32768.
            PreferenceHelper.getPreferencesEditor(raterContext).putInt("androidrate_launch_times", launchTimes).apply();
            // The stored version code and name are rewritten only when they differ from the
            // running app.
            if (AppInformation.getInstance(raterContext).appLongVersionCode != raterContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getLong("androidrate_version_code", 0L)) {
                PreferenceHelper.getPreferencesEditor(raterContext).putLong("androidrate_version_code", AppInformation.getInstance(raterContext).appLongVersionCode).apply();
            }
            if (!AppInformation.getInstance(raterContext).appVersionName.equals(raterContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getString("androidrate_version_name", ""))) {
                PreferenceHelper.getPreferencesEditor(raterContext).putString("androidrate_version_name", AppInformation.getInstance(raterContext).appVersionName).apply();
            }
        }

        // Each nested test below must pass for this to become true; the first test that fails
        // leaves it false.
        boolean isNeedToShowDialog = false;
        // Nothing is shown when AppRate.singleton is null.
        if (AppRate.singleton != null) {
            AppRate rater = AppRate.singleton;
            // Dialog still allowed and enough launches counted
            if (rater.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getBoolean("androidrate_is_agree_show_dialog", true)
                    && (rater.minLaunchTimes == 0 || PreferenceHelper.getLaunchTimes(rater.context) >= rater.minLaunchTimes)) {
                boolean isAfterFirstPromptTime = true;
                // Skipped here because minInstallTime is 0. Otherwise now minus the install date
                // would have to reach that many milliseconds.
                if (rater.minInstallTime != 0L) {
                    long installDate = rater.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                            .getLong("androidrate_install_date", 0L);
                    isAfterFirstPromptTime = new Date().getTime() - installDate >= rater.minInstallTime;
                }

                if (isAfterFirstPromptTime) {
                    boolean isAfterRemindDate = true;
                    // Applies only once a nonzero remind interval is stored. With a minRemindTime
                    // of 86400000, a value stored 23 hours ago blocks the dialog and one stored 25
                    // hours ago lets it through.
                    if (rater.minRemindTime != 0L && rater.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                            .getLong("androidrate_remind_interval", 0L) != 0L) {
                        long reminderPeriod = rater.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                                .getLong("androidrate_remind_interval", 0L);
                        isAfterRemindDate = new Date().getTime() - reminderPeriod >= rater.minRemindTime;
                    }

                    if (isAfterRemindDate) {
                        // Passes when no remind launch count is stored, or when the launches since
                        // it reach minRemindLaunches. For example, a stored 4 and a current count
                        // of 5 give 1, which meets the threshold of 1.
                        boolean isAfterRemindLaunches = rater.minRemindLaunches == 0
                                || (short) rater.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                                        .getInt("androidrate_remind_launches_number", 0) == 0
                                || PreferenceHelper.getLaunchTimes(rater.context) - (short) rater.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                                        .getInt("androidrate_remind_launches_number", 0) >= rater.minRemindLaunches;

                        if (isAfterRemindLaunches) {
                            // Every custom event must have reached its required count
                            boolean isSuccessCustomEvents = true;
                            if (!rater.customEventsCounts.isEmpty()) {
                                Iterator iterator = rater.customEventsCounts.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    String key = (String) entry.getKey();
                                    // A missing event counter reads as 0, so any event with a
                                    // positive requirement blocks the dialog until it has been
                                    // counted.
                                    if ((short) rater.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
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
            // rater is not null here, because the flag is only set inside the singleton check.
            AppRate rater = AppRate.singleton;
            // Any earlier rate dialog is dismissed and its reference cleared before a new one is
            // created.
            if (rater.dialog != null && rater.dialog.get() != null) {
                rater.dialog.get().dismiss();
            }

            if (rater.dialog != null) {
                rater.dialog.clear();
            }

            DialogOptions currentDialogOptions = rater.dialogOptions;
            StoreOptions currentStoreOptions = rater.storeOptions;
            // Reuse the shared dialog manager for this activity or create a new one
            if (DefaultDialogManager.singleton != null && DefaultDialogManager.singleton.get() != null) {
                // An existing manager is pointed at this activity, so its next dialog is created
                // for it.
                DefaultDialogManager.singleton.get().context = this;
            } else {
                // The check is repeated under the class lock so that two callers cannot both
                // create a manager. A stale weak reference is cleared before the replacement is
                // stored.
                synchronized (DefaultDialogManager.class) {
                    if (DefaultDialogManager.singleton != null && DefaultDialogManager.singleton.get() != null) {
                        DefaultDialogManager.singleton.get().context = this;
                    } else {
                        if (DefaultDialogManager.singleton != null) {
                            DefaultDialogManager.singleton.clear();
                        }
                        DefaultDialogManager dialogManager = new DefaultDialogManager(this, currentDialogOptions, currentStoreOptions);
                        // Held only weakly, so once the manager is collected the next call goes
                        // down the creation path again.
                        DefaultDialogManager.singleton = new WeakReference<>(dialogManager);
                    }
                }
            }

            Dialog dialog = DefaultDialogManager.singleton.get().createDialog();
            // The new dialog is stored weakly in rater.dialog before it is shown. If the activity
            // is finishing, or if show throws, the problem is logged rather than thrown.
            if ((rater.dialog = new WeakReference<>(dialog)).get() != null) {
                try {
                    if (!isFinishing()) {
                        rater.dialog.get().show();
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

        // True when no name is stored, since the default is empty. In that case the loading dialog
        // is shown and NameFetchTask runs with it on a new thread.
        if( userStore.getString("name","").isEmpty()!=false)
        {
            ((ProgressDialog) loadingDialog.dialog).show();
            new Thread(new NameFetchTask(this,loadingDialog)).start();
        }
        cardView.setVisibility(View.GONE);

        ArrayList<MenuEntry> menuEntries = new ArrayList<>();

        // The third argument runs from 0 to 8 in list order; "Rate Us" and "Share to friends" use
        // the same star raw resource.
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
        // Three columns, so the nine entries fill three rows.
        gridView.setLayoutManager(new GridLayoutManager(this, 3));

        gridView.setAdapter(gridAdapter);

        // The hidden card gets a listener that does nothing.
        cardView.setOnClickListener(new NoOpClickListener());
        // The three periodic product ids and the single premium id go into separate lists on the
        // billing object.
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add("del.msg.free.premium.monthly");
        productIds.add("del.msg.free.premium.weekly");
        productIds.add("del.msg.free.premium.yearly");
        List<String> premiumIds = Arrays.asList("del.msg.free.premium");

        // Both id lists and three boolean flags are set before e() is called, and only then is the
        // object kept in billingClient.
        s_2 billing = new s_2(this);
        billing.e = premiumIds;
        billing.f = productIds;
        billing.j = true;
        billing.k = true;
        billing.l = true;
        billing.e();
        billingClient = billing;

        // BillingSetupRunnable receives this activity and runs on its own thread.
        new Thread(new BillingSetupRunnable(this)).start();

        // MenuAction.INSTANCE is passed as the initialisation completion listener.
        MobileAds.initialize(this, MenuAction.INSTANCE);
    }

    @Override
    public final void onBackPressed() {

        // Back on the menu ends the app: the task goes to the background, this process is killed,
        // and System.exit(1) follows.
        super.onBackPressed();
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // billingClient is null only if onCreate did not reach its assignment.
        if (billingClient != null) billingClient.k();
    }
}
