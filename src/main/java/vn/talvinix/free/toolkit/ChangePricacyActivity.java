/*
 * Lets the user pick a day range and a privacy level, then runs either a privacy-change task or a
 * post-deletion task for that range on a new thread. The two DatePickers open on today. startDate
 * and endDate start as today's 00:00:00 and 23:59:59, and getBoundaryDate turns a picker's day
 * into such a start or end bound. Both buttons check the range, show progressHelper and hand the
 * task the bounds in epoch milliseconds, the WebView default user agent and this activity as the
 * ChangePrivacyView. A banner ad loads only with consent and without premium.
 */
package vn.talvinix.free.toolkit;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import base.BaseActivity;

import callbacks.ChangePrivacyView;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.messages.InterstitialAdManager;

import core.ChangePrivacyTask;
import core.DeletePostsTask;
import core.LeavePresenter;

import ads.internal.ProgressDialogHelper;

import listeners.EndDateChangedListener;
import listeners.StartDateChangedListener;

import vn.del.msg.free.R;
import vn.talvinix.free.ConsentManager;

public class ChangePricacyActivity extends BaseActivity implements ChangePrivacyView {
    /**
     * Position of the spinner's first entry, so selectedPrivacy starts on "SELF" (Only Me).
     */
    public static final int DEFAULT_VALUE = 0;

    public DatePicker dateAfterPicker;
    public DatePicker dateBeforePicker;
    public Date startDate,endDate;
    public Handler mainHandler;
    public Spinner privacySpinner;
    public InterstitialAdManager presenter;
    public ProgressDialogHelper progressHelper;
    /**
     * Request values in the same order as the spinner labels built in onCreate: position 0 Only Me
     * gives SELF, 1 Public gives EVERYONE, 2 Friends gives FRIENDS.
     */
    public String[] privacyOptions={"SELF","EVERYONE","FRIENDS"};
    public int selectedPrivacy=DEFAULT_VALUE;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pricacy);
        findViewById(R.id.btnChange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Equal bounds pass; only an end strictly before the start is refused, for example
                // a start on day 5 at 00:00:00 with an end on day 4 at 23:59:59.
                if (endDate.before(startDate)) {
                    Toast.makeText(ChangePricacyActivity.this, "Please choose date before correctly", Toast.LENGTH_LONG).show();
                } else {
                    // progressHelper is assigned further down in onCreate; clicks arrive only
                    // after onCreate returns, so it is set by then.
                    progressHelper.show();
                    // A new WebView is built only to read the default user agent string;
                    // selectedPrivacy indexes privacyOptions, so the spinner position picks the
                    // value sent.
                    new Thread(new ChangePrivacyTask(new LeavePresenter(ChangePricacyActivity.this), startDate.getTime(), endDate.getTime(), new WebView(ChangePricacyActivity.this).getSettings().getUserAgentString(),
                            privacyOptions[selectedPrivacy], ChangePricacyActivity.this)).start();
                }
            }
        });
        findViewById(R.id.btnDelPost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (endDate.before(startDate)) {
                    Toast.makeText(ChangePricacyActivity.this, "Please choose date before correctly", Toast.LENGTH_LONG).show();
                } else {
                    progressHelper.show();
                    // Same range check and arguments as the change button, but with no privacy
                    // value.
                    new Thread(new DeletePostsTask(new LeavePresenter(ChangePricacyActivity.this), startDate.getTime(), endDate.getTime(), new WebView(ChangePricacyActivity.this).getSettings().getUserAgentString(), ChangePricacyActivity.this)).start();
                }
            }
        });
        progressHelper= new ProgressDialogHelper(this);
        mainHandler = new Handler(getMainLooper());
        presenter = new InterstitialAdManager();
        // Starts loading an interstitial ad for later display.
        presenter.loadAd(this);
        boolean canRequestAds = ConsentManager.getInstance(this).canRequestAds();
        // The banner is requested only when the consent manager allows ad requests and the app is
        // not premium.
        if (canRequestAds && !AppConfig.premium) {
            BaseAdView mAdView=(AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        dateAfterPicker = (DatePicker) findViewById(R.id.dateAfter);
        dateBeforePicker = (DatePicker) findViewById(R.id.dateBefore);
        privacySpinner = (Spinner) findViewById(R.id.spnPrivacy);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        final int year = today.get(Calendar.YEAR);
        final int month = today.get(Calendar.MONTH);
        final int dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        // Default range: the whole current day
        today.set(year,month, dayOfMonth,0,0,0);
        startDate=today.getTime();
        today.set(year,month, dayOfMonth,23,59,59);
        endDate=today.getTime();
        // The pickers open on today to match the default range; each date listener is given this
        // activity.
        dateAfterPicker.init(year, month, dayOfMonth, new StartDateChangedListener(this));
        dateBeforePicker.init(year, month, dayOfMonth, new EndDateChangedListener(this));
        final List<String> listCategory = new ArrayList<String>();
        listCategory.add("Only Me");
        listCategory.add("Public");
        listCategory.add("Friends");
        ArrayAdapter privacySpinnerAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, listCategory);
        privacySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        privacySpinner.setAdapter(privacySpinnerAdapter);
        privacySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The list has three entries, matching the three values in privacyOptions, so pos
                // is always a valid index there.
                selectedPrivacy=pos;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns the picker's day at 00:00:00 for a start bound or 23:59:59 for an end bound, in the
     * default time zone. For example, day 7 of month index 2 with isEndDate true gives that day at
     * 23:59:59. Calendar months are zero-based like DatePicker.getMonth, so the month value passes
     * through unchanged.
     */
    public Date getBoundaryDate(DatePicker picker, boolean isEndDate) {
        int day = picker.getDayOfMonth();
        int month = picker.getMonth();
        int year = picker.getYear();
        Calendar selectedCalendar = Calendar.getInstance();

        if (isEndDate) {
            selectedCalendar.set(year, month, day, 23, 59, 59);
        } else {
            selectedCalendar.set(year, month, day, 0, 0, 0);
        }

        return selectedCalendar.getTime();
    }
}
