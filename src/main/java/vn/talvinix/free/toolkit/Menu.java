/*
 * Main menu screen. Each card or button starts another screen, passing a "type" extra where the
 * target reads one. The page and group cards open LeaveList with type 0 and 1, the privacy card
 * opens ChangePricacyActivity, and the two "of others" entries open FriendGroupActivity with type
 * 0 and 1. Log out opens LoginActivity and closes the menu. A banner ad loads when consent allows
 * and the app is not premium, interstitials are prepared, and the LeaveView callbacks are left
 * empty.
 */
package vn.talvinix.free.toolkit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import base.BaseActivity;

import config.AppConfig;

import java.util.List;

import app.messages.InterstitialAdManager;

import core.FriendItem;
import core.LeaveView;

import vn.del.msg.free.R;
import vn.talvinix.free.ConsentManager;
import vn.talvinix.free.LoginActivity;
import vn.talvinix.free.toolkit.leave.FriendGroupActivity;
import vn.talvinix.free.toolkit.leave.LeaveList;

public class Menu extends BaseActivity implements LeaveView {
    public InterstitialAdManager presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_menu);
        boolean canRequestAds = ConsentManager.getInstance(this).canRequestAds();
        // The banner is requested only when ads may be requested and the app is not premium, the
        // same rule as the other screens.
        if (canRequestAds && !AppConfig.premium) {
            BaseAdView mAdView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        // The manager loads an interstitial first and is then set up further through
        // initChartboost, in that order.
        presenter = new InterstitialAdManager();
        presenter.loadAd(this);
        presenter.initChartboost(this);
        CardView pageCard = findViewById(R.id.page_card);
        pageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 makes LeaveList show liked pages and relabel its action button UNLIKE.
                Intent intent = new Intent(Menu.this.getApplicationContext(), LeaveList.class);
                intent.putExtra("type", 0);
                Menu.this.startActivity(intent);
            }
        });
        CardView groupCard = findViewById(R.id.group_card);
        groupCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 makes LeaveList show joined groups with the sort spinner visible.
                Intent intent = new Intent(Menu.this.getApplicationContext(), LeaveList.class);
                intent.putExtra("type", 1);
                Menu.this.startActivity(intent);
            }
        });
        CardView mCard = findViewById(R.id.privacy_card);
        mCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this.getApplicationContext(), ChangePricacyActivity.class);
                Menu.this.startActivity(intent);
            }
        });
        findViewById(R.id.btnLogOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes type 1 to the login screen; finish() removes the menu so Back does not
                // return to it.
                Intent intent = new Intent(Menu.this.getApplicationContext(), LoginActivity.class);
                intent.putExtra("type", 1);
                Menu.this.startActivity(intent);
                Menu.this.finish();
            }
        });
        findViewById(R.id.like_of_others).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FriendGroupActivity hands this type on to its UnfriendClickListener.
                Intent intent = new Intent(Menu.this.getApplicationContext(), FriendGroupActivity.class);
                intent.putExtra("type", 0);
                Menu.this.startActivity(intent);
            }
        });
        findViewById(R.id.group_of_others).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Menu.this.getApplicationContext(), FriendGroupActivity.class);
                intent.putExtra("type", 1);
                Menu.this.startActivity(intent);
            }
        });
    }

    /**
     * LeaveView is implemented with empty bodies; the menu loads no list, so these callbacks do
     * nothing here.
     */
    @Override
    public void onItemsLoaded(List<FriendItem> friendItems) {

    }

    @Override
    public void onProgress(int progress, String text) {

    }

    @Override
    public void onItemsRefreshed(List<FriendItem> friendItems) {
    }

    @Override
    public void onError(String message) {

    }
}
