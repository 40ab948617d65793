/*
 * Takes a profile address typed by the user and, through UnfriendClickListener and a
 * LeavePresenter built with 5, looks up items for it and lists them in a RecyclerView. The
 * caller's "type" extra goes only to the click listener. Results return through onItemsRefreshed,
 * which replaces the shown list, or through onError, which shows a toast; both hide the progress
 * bar. Each adapter refresh calls showEveryThird on the ad manager.
 */
package vn.talvinix.free.toolkit.leave;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import base.BaseActivity;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.messages.InterstitialAdManager;

import core.FriendItem;
import core.LeavePresenter;
import core.LeaveView;
import core.UnfriendClickListener;

import vn.del.msg.free.R;
import vn.talvinix.free.ConsentManager;

public class FriendGroupActivity extends BaseActivity implements LeaveView {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView friendsRecycler;
    public ProgressBar progressBar;
    public ArrayList<FriendItem> items=new ArrayList<>();
    public LeaveAdapter adapter;
    public InterstitialAdManager presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_group);
        // Defaults to 0 when the caller sets no type.
        int type = getIntent().getIntExtra("type", 0);
        boolean canRequestAds = ConsentManager.getInstance(this).canRequestAds();
        if (canRequestAds && !AppConfig.premium) {
            BaseAdView mAdView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        progressBar=findViewById(R.id.progressBar);
        // The presenter and the adapter both get 5 rather than the caller's type.
        LeavePresenter leavePresenter= new LeavePresenter(this,5);
        AppCompatEditText profileEdit = (AppCompatEditText) findViewById(R.id.textProfile);
        Button btnGo = (Button) findViewById(R.id.btnGo);
        // The hint shows the form of profile URL the field expects.
        profileEdit.setHint("https://www.facebook.com/sample.profile");
        presenter=new InterstitialAdManager();
        presenter.loadAd(this);
        new Handler(getMainLooper());
        friendsRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter holds this same items list, so onItemsRefreshed only has to call
        // notifyDataSetChanged.
        adapter = new LeaveAdapter(items, this, 5, new LeaveList.ListRefreshListener() {
            @Override
            public void onRefresh() {
                // Called on each adapter refresh; whether an ad actually appears is left to
                // InterstitialAdManager.
                presenter.showEveryThird();
            }
        });
        friendsRecycler.setAdapter(adapter);
        friendsRecycler.setLayoutManager(new LinearLayoutManager(this));
        btnGo.setOnClickListener(new UnfriendClickListener(this, profileEdit,leavePresenter, type));

    }

    @Override
    public void onItemsLoaded(List<FriendItem> friendItems) {

    }

    @Override
    public void onProgress(int progress, String text) {

    }

    @Override
    public void onItemsRefreshed(List<FriendItem> friendItems) {
        progressBar.setVisibility(View.GONE);
        // Each lookup's results replace the previous profile's.
        items.clear();
        items.addAll(friendItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        // Hides the bar just as a successful result does, so it does not stay visible after a
        // failure.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
    }
}
