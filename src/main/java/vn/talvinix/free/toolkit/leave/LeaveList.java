/*
 * Lists the pages (type 0) or groups (type 1) the user can leave, lets the user pick up to 40, and
 * passes the picks to LeaveMain. At start it reads a stored JSON list keyed by user id and type.
 * When nothing is stored it runs LeaveListLoader on a new thread; otherwise it parses the list,
 * sorts it ascending and shows it. items is shared with the adapter: onItemsRefreshed appends to
 * it and onItemsLoaded redraws. onProgress and onItemsLoaded both post to the main looper, so the
 * status dialog opened for progress closes after it.
 */
package vn.talvinix.free.toolkit.leave;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import base.BaseActivity;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.messages.FacebookClient;
import app.messages.InterstitialAdManager;
import app.messages.LoginDialog;

import core.FriendItem;
import core.LeaveListLoader;
import core.LeavePresenter;
import core.LeaveView;
import core.TimeAscComparator;
import core.TimeDescComparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.del.msg.free.R;
import vn.talvinix.free.ConsentManager;

import widgets.LoadingBar;

public class LeaveList extends BaseActivity implements LeaveView {
    public ArrayList<FriendItem> items = new ArrayList<>();
    public LoginDialog webNavigator;
    public LinearLayout profileLayout;
    public TextView countText;
    public TextView nameText;
    public CheckBox selectAllCheckBox;
    public Button unfriendButton;
    public RecyclerView recyclerView;
    public LeaveAdapter adapter;
    public InterstitialAdManager refresher;
    public ProgressBar progressBar;
    public Spinner sortSpinner;
    public LeaveList activity;
    public FacebookClient prefs;
    public Handler mainHandler;
    public LoadingBar statusView;
    public Dialog dialog;
    public LeavePresenter presenter;
    /**
     * Labels for spinner positions 0 and 1, which onItemSelected maps to comparators.
     */
    public String[] sortOptions = {"Time ↓", "Time ↑"};
    /**
     * Counts onItemSelected calls; the Spinner's first call, made when it is first laid out, does
     * not sort.
     */
    public int sortChangeCount = 0;
    public int type;
    public LinearLayout updateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave1);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        boolean canRequestAds = ConsentManager.getInstance(this).canRequestAds();
        if (canRequestAds && !AppConfig.premium) {
            BaseAdView mAdView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        refresher = new InterstitialAdManager();
        refresher.loadAd(this);
        // 0 for pages and 1 for groups; it is also part of the stored list's key.
        type = this.getIntent().getIntExtra("type", 0);
        updateButton = (LinearLayout) findViewById(R.id.update_btn);
        updateButton.setVisibility(View.GONE);
        this.webNavigator = new LoginDialog(this);
        this.sortSpinner = (Spinner) findViewById(R.id.spinner);
        this.prefs = new FacebookClient(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.profileLayout = (LinearLayout) findViewById(R.id.profile_layout);
        this.countText = (TextView) findViewById(R.id.friendsCountTv);
        this.nameText = (TextView) findViewById(R.id.nameTv);
        this.selectAllCheckBox = (CheckBox) findViewById(R.id.checkbox);
        this.unfriendButton = (Button) findViewById(R.id.unfriend_btn);
        this.activity = this;
        // onProgress and onItemsLoaded use it to run their UI work on the main thread in the order
        // they are called.
        this.mainHandler = new Handler(getMainLooper());
        statusView = new LoadingBar(this);
        // The presenter gets this activity as its LeaveView, along with the list type.
        presenter = new LeavePresenter(this, type);
        // This adapter has no list and is replaced further down by one over items.
        adapter = new LeaveAdapter(null, this, type, new ListRefreshListener() {
            @Override
            public void onRefresh() {
                refresher.showEveryThird();
            }
        });
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loadingview);
        // Pages hide the sort spinner, so sorting is offered only for groups.
        if (type == 0) {
            nameText.setText("Leave from liked pages");
            unfriendButton.setText("UNLIKE");
            sortSpinner.setVisibility(View.INVISIBLE);
        } else {
            nameText.setText("Leave from joined groups");
        }
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, sortOptions);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int pos, long l) {
                // The first selection callback does not sort
                sortChangeCount++;
                if (sortChangeCount > 1) {
                    // objects is the same list as items, so sorting reorders what the adapter
                    // shows.
                    final ArrayList<FriendItem> objects = items;
                    activity.onProgress(90, "Sorting List...");
                    Comparator comparator = null;

                    // Position 1 sorts with TimeDescComparator and position 0 with
                    // TimeAscComparator.
                    switch(pos) {
                        case 1:
                            comparator = new TimeDescComparator();
                            Collections.sort(objects, comparator);
                            break;
                        case 0:
                            comparator = new TimeAscComparator();
                            Collections.sort(objects, comparator);
                            break;
                    }
                    Log.i("sort", "default");
                    // onItemsLoaded hides the progress views and redraws the list in its new
                    // order.
                    activity.onItemsLoaded(items);
                }
                // Runs on every selection, including the first one, which skips sorting.
                refresher.showEveryThird();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Replaces the adapter set above with one over items, built with 0 as its type argument;
        // the layout manager is set again with it.
        adapter = new LeaveAdapter(items, activity, 0, new ListRefreshListener() {
            @Override
            public void onRefresh() {
                refresher.showEveryThird();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The key is user id + "leave_list_data" + type; for example, user 42 on the groups list
        // reads "42leave_list_data1".
        String userId = prefs.loadSession().userId;
        String listJson = prefs.getPref(userId + "leave_list_data" + type);

        // Load in the background when nothing is stored, otherwise use the stored list
        if (listJson.equals("null") || listJson.equals("[]")) {
            // Only the exact strings "null" and "[]" count as nothing stored; the bar stays up
            // until onItemsRefreshed or onItemsLoaded hides it.
            progressBar.setVisibility(View.VISIBLE);
            // LeaveListLoader is given this activity and runs off the main thread.
            new Thread(new LeaveListLoader(this)).start();
        } else {
            LeavePresenter presenter = this.presenter;
            // Reads the list again through the presenter's storage, with a key built the same way.
            String listData = presenter.storage.getPref(presenter.storage.loadSession().userId + "leave_list_data" + presenter.type);
            Log.i("saved_list", listData);
            ArrayList<FriendItem> savedLikeItems = new ArrayList<>();

            // When listData is "null", presenter.loadList is called instead of parsing.
            if (!listData.equals("null")) {
                presenter.view.onProgress(50, "Getting Saved List...");

                // Each entry needs dp, name, id and an integer time. A JSONException stops parsing
                // at the bad entry, but the items parsed before it are kept and still shown.
                try {
                    JSONArray array = new JSONArray(listData);
                    int i = 0;

                    while (i < array.length()) {
                        JSONObject object = array.getJSONObject(i);
                        String id = object.getString("id");
                        FriendItem item = new FriendItem(object.getString("dp"), object.getString("name"), id, object.getInt("time"));
                        savedLikeItems.add(item);
                        i++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // presenter.owner is cast to LeaveView, and the calls that follow go to it.
                LeaveView activity = (LeaveView) presenter.owner;
                activity.onProgress(90, "Sorting List...");
                // Stored lists start in TimeAscComparator order, the same comparator as spinner
                // position 0.
                Collections.sort(savedLikeItems, new TimeAscComparator());
                Log.i("sort", "default");
                // The parsed items join the shown list, then onItemsLoaded closes the status views.
                activity.onItemsRefreshed(savedLikeItems);
                activity.onItemsLoaded(items);
            } else {
                presenter.loadList();
            }
        }

        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectAllCheckBox.isChecked()) {
                    // Clearing first makes select-all replace any picks made by hand. Walking
                    // adapter.pages, the loop stops after the 40th item: with 55 items, 40 are
                    // selected and a toast says so; with 12, all 12 are selected and no toast
                    // appears.
                    adapter.selected.clear();
                    // At most the first 40 items are selected
                    int count = 0;Iterator countItem = adapter.pages.iterator();

                    while(countItem.hasNext()) {
                        FriendItem item = (FriendItem)countItem.next();
                        ++count;
                        adapter.selected.add(item);

                        if (count == 40) {
                            Toast.makeText(adapter.context, "First 40 items are selected", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Unchecking drops every selection, including picks made by hand.
                    adapter.selected.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shown list before reloading, because onItemsRefreshed appends rather
                // than replaces.
                items.clear();
                refresher.showEveryThird();
                progressBar.setVisibility(View.VISIBLE);
                presenter.loadList();

            }
        });
        unfriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown and dismissed inside this same click handler.
                dialog.show();
                if (adapter.selected.size() == 0) {
                    Toast.makeText(activity, "No item is selected", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(LeaveList.this, LeaveMain.class);
                    // Hands the selected items and the type to LeaveMain, then finishes this
                    // screen so Back does not return to it.
                    intent.putExtra("sList", adapter.selected);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    LeaveList.this.finish();
                }
                dialog.dismiss();
            }
        });
        profileLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the login dialog on the mobile profile page with an empty second argument.
                webNavigator.showLoginDialog("https://m.facebook.com/profile.php", "");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemsLoaded(List<FriendItem> friendItems) {
        // Posted like onProgress, so the status dialog it shows is closed after it.
        mainHandler.post(new Runnable() {
            public void run() {
                statusView.dismiss();
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onProgress(int progress, final String text) {
        // Posting lets any thread call this; the dialog is shown again on each call and only its
        // message changes.
        mainHandler.post(new Runnable() {
            public void run() {
                statusView.show();
                statusView.setMessage(text);
            }
        });
    }

    @Override
    public void onItemsRefreshed(List<FriendItem> friendItems) {
        // Appends rather than replaces, so a reload must clear items first, as the update button
        // does. Unlike onItemsLoaded it runs on the calling thread and updates the count text, for
        // example "Count : 25", but it does not notify the adapter.
        items.addAll(friendItems);
        countText.setText("Count : " + items.size());
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Shows the message only; the progress bar and the status dialog are left as they are.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Callback the adapter invokes on refresh; both screens that build a LeaveAdapter respond by
     * calling showEveryThird.
     */
    public interface ListRefreshListener {
        void onRefresh();
    }
}
