/*
 * Shows a list of conversations fetched from the URL passed in the intent, lets the user page
 * through more of them and select some, and hands the selection to Remover. ConversationManager is
 * given this activity as its listener. onProgress shows the loading bar, onListLoaded merges each
 * batch into items and rebinds the adapter, and onSorted records whether another page may be
 * fetched. The load button fetches loader.nextUrl only while hasMore is true, and the delete
 * button needs at least one selected entry. An interstitial is loaded at creation and shown after
 * each page request and after leaving for deletion.
 */
package vn.talvinix.free.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import config.AppConfig;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import messages.ConversationManager;
import app.messages.ConversationListener;
import app.messages.InterstitialAdManager;
import app.messages.ThreadItem;

import app.messages2.MessageListAdapter;

import vn.del.msg.free.R;
import vn.talvinix.free.ConsentManager;
import vn.talvinix.free.Remover;

import widgets.LoadingBar;

public class Filtered extends BaseActivity implements ConversationListener
{
    public TextView titleText;
    public CheckBox selectAllBox;
    public RecyclerView recyclerView;
    public MessageListAdapter adapter;
    public Handler handler;
    public LoadingBar progress;
    public ConversationManager loader;
    public List<ThreadItem> items;
    public Button loadButton,deleteButton;
    public TextView countText;
    /**
     * Holds this activity so the anonymous click listeners can pass it as the Toast context.
     */
    public Filtered activity;
    /**
     * Starts true and is read by the load button; only onSorted changes it.
     */
    public Boolean hasMore=true;
    public AdView adView;
    public InterstitialAdManager adHelper;

    @Override
    public final void onSorted(Boolean c)
    {
        hasMore=c;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtered_conversation);
        titleText=findViewById(R.id.title);
        selectAllBox=findViewById(R.id.checkbox);
        recyclerView=findViewById(R.id.recyclerView);
        loader=new ConversationManager(this);
        loadButton=findViewById(R.id.load);
        deleteButton=findViewById(R.id.delete);
        countText=findViewById(R.id.count);
        // The leading space pads the title, and a missing "title" extra shows as " null".
        titleText.setText(" "+getIntent().getStringExtra("title"));
        adView=findViewById(R.id.adView);
        adHelper = new InterstitialAdManager();
        adHelper.loadAd(this);
        activity=this;
        // The first fetch starts before adapter, handler, progress and items are assigned below,
        // and onProgress and onListLoaded use those fields.
        loader.fetchThreads(getIntent().getStringExtra("url"));
        // The adapter starts with no items; onListLoaded supplies them.
        adapter=new MessageListAdapter(null,this,1);
        // Bound to the main looper so onProgress can post view updates from any thread.
        handler=new Handler(getMainLooper());
        progress=new LoadingBar(this);
        items=new ArrayList<>();
        WebView webView = new WebView(this);
        webView.getSettings().getUserAgentString();
        selectAllBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checking the box calls selectFirstTwenty. Unchecking it empties the adapter's
                // selected collection and redraws every row.
                if(selectAllBox.isChecked())
                {
                    adapter.selectFirstTwenty();
                }
                else
                {
                    adapter.selected.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        loadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(hasMore)
                {
                    // Requests the page at the URL the manager holds in nextUrl, and shows the
                    // interstitial on every such request.
                    Log.i("next_url", "next" + loader.nextUrl);
                    loader.fetchThreads(loader.nextUrl);
                    adHelper.showAd();
                }
                else
                {
                    Toast.makeText(activity,"No more conversation found",Toast.LENGTH_SHORT).show();
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(adapter.selected.size()==0)
                {
                    Toast.makeText(activity,"No one is selected",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    nextConversion();
                }
            }
        });
    }

    /**
     * Passes the adapter's selected collection to Remover under the key "sList". The activity then
     * finishes, so back navigation does not return here, and the interstitial is shown after
     * finish is called.
     */
    void nextConversion()
    {
        Intent intent = new Intent(Filtered.this, Remover.class);
        intent.putExtra("sList",adapter.selected);
        startActivity(intent);
        finish();
        adHelper.showAd();
    }

    @Override
    public final void onListLoaded(List<ThreadItem> new_items)
    {
        // The first non-empty batch replaces items with the received list itself, so items and
        // adapter.items share that list. Later batches are appended one element at a time. An
        // empty first batch leaves the size at 0, so the next batch replaces it again. For
        // example, batches of 10 and then 5 show "Count : 15".
        if(items.size()==0)
        {
            items=new_items;
            adapter.items=items;
            adapter.notifyDataSetChanged();
            countText.setText("  Count : "+items.size());
        }
        else
        {
            for(int i=0;i<new_items.size();i++)
            {
                items.add(new_items.get(i));
            }
            adapter.items=items;
            adapter.notifyDataSetChanged();
            countText.setText("  Count : "+items.size());
        }
        // A banner is requested only with ad consent, for a non-premium user, and with at least
        // four rows: 3 rows give no banner and 4 rows give one. The request repeats on every
        // batch.
        if (ConsentManager.getInstance(this).canRequestAds() && !AppConfig.premium && adapter.getItemCount() > 3) {
            AdRequest.Builder builder = new AdRequest.Builder();

            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The loading bar is dismissed only after the adapter is bound.
        progress.dismiss();
    }


    @Override
    public final void onProgress(int p, String t)
    {
        // Posted to the main-looper handler because views may only be changed on the main thread;
        // p and t are captured by the runnable.
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                progress.show();
                progress.setMessage(t);
                ((ProgressBar) progress.progressBar).setProgress(p);
            }
        });
    }
}
