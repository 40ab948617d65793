/*
 * Screen that lists the user's message threads of one kind, lets the user sort and select them,
 * and sends the selection on to Remover or DownloadActivity. onCreate wires the views, then uses
 * the cached thread list for the stored session if it parses, else calls
 * ThreadFetcher.loadThreads. As a ConversationListener, onProgress shows the loading bar and
 * onListLoaded keeps the full list and posts a ConversationListUpdater, which filters by
 * conversationType, rebuilds the adapter and hides the bar a second later. AppConfig.premium gates
 * select-all, the ad area and the download notice.
 */
package vn.talvinix.free.msg;

import android.app.AlertDialog;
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

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import config.AppConfig;

import app.messages.AscendingCountComparator;
import app.messages.AscendingRankComparator;
import app.messages.ConversationListener;
import app.messages.DescendingCountComparator;
import app.messages.DescendingRankComparator;
import app.messages.FacebookClient;
import app.messages.InterstitialAdManager;
import app.messages.LoginDialog;
import app.messages.PrefStore;
import app.messages.ThreadFetcher;
import app.messages.ThreadItem;

import app.messages2.CloseAndStartListener;
import app.messages2.CloseDialogListener;
import app.messages2.MessageListAdapter;
import app.messages2.UpgradeNowListener;

import widgets.LoadingBar;

import vn.del.msg.free.R;
import vn.talvinix.free.DownloadActivity;
import vn.talvinix.free.Remover;

public class MsgListActivity extends BaseActivity implements ConversationListener {

  public Button unfriendButton, downloadButton;
  public RecyclerView recyclerView;
  public FacebookClient accountStore;
  public Spinner sortSpinner;
  public Handler mainHandler;
  public LoadingBar progressView;
  public TextView friendsCountText, nameText;
  public LoginDialog profileLauncher;
  public LinearLayout profileLayout, optionsButtonLayout;
  public ThreadFetcher listLoader;
  public CircleImageView profileImage;
  /**
   * Spinner labels in position order 0 to 3; the selection listener maps each position to a
   * comparator, so reordering this array changes which sort a label triggers.
   */
  public String[] sortOptions = new String[] {"Message ↑","Message ↓", "Time ↑", "Time ↓"};
  public CheckBox selectAllCheckBox;
  public InterstitialAdManager progressDialogHelper;
  /**
   * Self reference used from anonymous listeners as the Context and as the ConversationListener.
   */
  public MsgListActivity activity;
  public PrefStore preferenceStore;
  /**
   * Full, unfiltered list from the last load; sorting works on this list, while the adapter shows
   * only items whose kind matches conversationType.
   */
  public List<ThreadItem> conversations;
  public MessageListAdapter conversationAdapter;
  /**
   * Counts spinner selections; the first callback comes from the spinner's initial selection, so
   * sorting starts only from the second.
   */
  public int sortChangeCount = 0;
  /**
   * Thread kind from the launching intent's "type" extra, 0 if absent; it filters the list and is
   * passed on to Remover and DownloadActivity.
   */
  public int conversationType = 0;



  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_conversation_list);

    Intent intent = getIntent();
    conversationType = intent.getIntExtra("type",0);

    optionsButtonLayout = findViewById(R.id.option_btn);
    profileLauncher = new LoginDialog(this);
    profileImage = findViewById(R.id.dp);
    sortSpinner = findViewById(R.id.spinner);
    accountStore = new FacebookClient(this);
    recyclerView = findViewById(R.id.recyclerView);
    profileLayout = findViewById(R.id.profile_layout);
    friendsCountText = findViewById(R.id.friendsCountTv);
    nameText = findViewById(R.id.nameTv);
    selectAllCheckBox = findViewById(R.id.checkbox);
    unfriendButton = findViewById(R.id.unfriend_btn);
    downloadButton = findViewById(R.id.downloadBtn);
    preferenceStore = new PrefStore(this);
    // Placeholder defaults are used when no profile was saved; the "url" default is handed to
    // Glide as is.
    String name = preferenceStore.getString("name","UserName");
    String imgUrl = preferenceStore.getString("url","url");
    nameText.setText(name);
    activity = this;
    Glide.with(this).load(imgUrl).into(profileImage);

    if (AppConfig.premium) {
      findViewById(R.id.actionOptionsAd).setVisibility(View.GONE);
    }


    conversations = new ArrayList<>();
    mainHandler = new Handler(getMainLooper());

    progressView = new LoadingBar(this);
    listLoader = new ThreadFetcher(this);

    // Starts with a null list; a filled adapter replaces this one once onListLoaded runs.
    conversationAdapter = new MessageListAdapter(null,this,0);

    final Dialog loadingView = new Dialog(this);
    loadingView.setContentView(R.layout.loadingview);

    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sortOptions);
    arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    sortSpinner.setAdapter(arrayAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(conversationAdapter);

    sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        sortChangeCount += 1;
        if (sortChangeCount > 1) {
          List<ThreadItem> list = conversations;
          ConversationListener listener = activity;
          // Shows the bar first; the sorted list is then re-sent through onListLoaded, which
          // re-filters by kind and rebuilds the adapter, and the updater dismisses the bar. A
          // position outside 0 to 3 re-publishes the list unsorted.
          listener.onProgress(90,"Sorting List...");
          if (position == 0) {
            Collections.sort(list, new DescendingCountComparator());
          } else if (position == 1) {
            Collections.sort(list, new AscendingCountComparator());
          }
          else if (position == 2) {
            Collections.sort(list, new DescendingRankComparator());
          }
          else if (position == 3) {
            Collections.sort(list, new AscendingRankComparator());
          }
          Log.i("sort","default");
          listener.onListLoaded(list);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    // Cache key is the session user id followed by "list_data"; the literal strings "null" and
    // "[]" mean no usable cache, so threads are loaded instead.
    String data = accountStore.getPref(accountStore.loadSession().userId + "list_data");

    if (data.equals("null") || data.equals("[]")) {/* request list */
      listLoader.loadThreads();
    }
    else {
      // If the cached data cannot be parsed, loading falls back to loadThreads.
      boolean parse = listLoader.tryLoadFromCache();
      if (!parse) {
        listLoader.loadThreads();
      }
    }

    progressDialogHelper = new InterstitialAdManager();
    // Loaded up front so showAd can display it before leaving for Remover or DownloadActivity.
    progressDialogHelper.loadAd(this);

    selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Select-all is premium only; for free users the tick is undone at once and a toast
        // explains why.
        if (AppConfig.premium) {
          if (selectAllCheckBox.isChecked()) {
            conversationAdapter.selectFirstTwenty();
          } else {
            conversationAdapter.reset();
          }
        } else {
          selectAllCheckBox.setChecked(false);
          Toast.makeText(MsgListActivity.this,"This feature is for premium package",Toast.LENGTH_SHORT).show();
        }
      }
    });

    optionsButtonLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reloads threads directly, without consulting the cache.
        listLoader.loadThreads();
      }
    });

    unfriendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // At least one selection is needed; the selection and kind go to Remover as "sList" and
        // "type", after which this activity finishes.
        if (conversationAdapter.selected.size() == 0) {
          Toast.makeText(activity,"No conversation is selected",Toast.LENGTH_SHORT).show();
        } else {
          progressDialogHelper.showAd();
          Intent removerIntent = new Intent(MsgListActivity.this, Remover.class);
          removerIntent.putExtra("sList", conversationAdapter.selected);
          removerIntent.putExtra("type", conversationType);
          startActivity(removerIntent);
          finish();
        }

      }
    });

    downloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (AppConfig.premium) {
          downloadSelected();
        } else {
          // Free users always see a notice; the stored NUM_DOWN_CONVO_KEY count picks which one.
          // With 0 or 1 the negative button hands the count to CloseAndStartListener; at 2 or more
          // only Upgrade and Close are offered.
          AtomicInteger numberOfDownload = new AtomicInteger(preferenceStore.prefs.getInt("NUM_DOWN_CONVO_KEY",0));

          if (numberOfDownload.get() < 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MsgListActivity.this);
            builder.setTitle("Notice");
            builder.setMessage("Free version can only download 2 conversations. Do you want to upgrade to premium?")
                    .setCancelable(false)
                    .setPositiveButton("Upgrade Now", new UpgradeNowListener(MsgListActivity.this))
                    .setNegativeButton("Close Dialog and Start", new CloseAndStartListener(MsgListActivity.this,numberOfDownload));
            AlertDialog alert = builder.create();
            alert.show();
          }
          else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MsgListActivity.this);
            builder.setTitle("Notice");
            builder.setMessage("Free version can only download 2 conversations. Maximum deletion limit reached. Do you want to upgrade to premium?")
                    .setCancelable(false)
                    .setPositiveButton("Upgrade Now", new UpgradeNowListener(MsgListActivity.this))
                    .setNegativeButton("Close Dialog", CloseDialogListener.instance);
            AlertDialog alert = builder.create();
            alert.show();
          }
        }

      }
    });

    profileLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Builds the mobile profile URL from the session's user id and opens it through
        // LoginDialog.
        String url = "https://m.facebook.com/profile.php?id="+accountStore.loadSession().userId;
        profileLauncher.showLoginDialog(url,accountStore.loadSession().userId);
      }
    });
  }

  /**
   * Runs on the main thread through mainHandler. Keeps only items whose kind equals
   * conversationType, installs a fresh adapter and layout manager with them and updates the count
   * label; replacing the adapter drops any selection held by the previous one.
   */
  public final class ConversationListUpdater implements Runnable {

    public final List<ThreadItem> conversations;

    public ConversationListUpdater(List<ThreadItem> list) {
      conversations = list;
    }

    @Override
    public void run() {

      List<ThreadItem> filteredList = new ArrayList<>();

      for (ThreadItem item : conversations) {
        if (item.kind == conversationType) {
          filteredList.add(item);
        }
      }

      conversationAdapter = new MessageListAdapter(filteredList,activity,0);
      recyclerView.setLayoutManager(new LinearLayoutManager(MsgListActivity.this));
      recyclerView.setAdapter(conversationAdapter);
      friendsCountText.setText("Conversations : "+filteredList.size());

      // The one-second wait runs on a worker thread so the UI is not blocked; if interrupted, the
      // trace is printed and dismissal is posted at once.
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            Thread.sleep(1000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          mainHandler.post(new Runnable() {
            @Override
            public void run() {
              progressView.dismiss();
            }
          });
        }
      }).start();
    }
  }

  @Override
  public void onListLoaded(List<ThreadItem> list) {
    // Stores the unfiltered list before filtering so later sorts cover every kind; the UI work is
    // posted to the main thread, so this can be called from any thread.
    this.conversations = list;
    mainHandler.post(new ConversationListUpdater(list));
  }

  @Override
  public void onProgress(final int progress, final String msg) {
    // Posted to the main looper so worker threads can report progress; each call shows the bar and
    // sets its message and progress, e.g. 90 while sorting.
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        progressView.show();
        progressView.setMessage(msg);
        ((ProgressBar) progressView.progressBar).setProgress(progress);
      }
    });
  }

  @Override
  public void onSorted(Boolean sorted) {
  }

  /**
   * Download allows exactly one selected conversation: 0 or 2 and more give a toast, while 1 shows
   * the interstitial, opens DownloadActivity with the selection and kind, and finishes.
   */
  public void downloadSelected() {

    if (conversationAdapter.selected.size() == 0) {
      Toast.makeText(activity, "No conversation is selected", Toast.LENGTH_SHORT).show();
    } else {
      if (conversationAdapter.selected.size() <= 1) {
        progressDialogHelper.showAd();
        Intent downloadIntent = new Intent(this, DownloadActivity.class);
        downloadIntent.putExtra("sList", conversationAdapter.selected);
        downloadIntent.putExtra("type", conversationType);
        startActivity(downloadIntent);
        finish();
      } else {
        Toast.makeText(activity, "You can only download 1 conversation at a time.", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
