/*
 * Runs a bulk leave or unlike over the FriendItem list passed in the intent, logging progress into
 * a TextView with the newest line on top. onCreate reads the "type" and "sList" extras, wires the
 * stop button and starts RemoveTask. Its onPreExecute loads the session's user id, xs token and
 * fb_dtsg into fields, and RemoveCallable later puts these into each request. doInBackground
 * handles the items one at a time, runs each RemoveCallable on its own executor and posts every UI
 * change through uiHandler. The shared running flag, cleared by the stop button or a back press,
 * is checked before each item, and adsActive lets the interstitial show at most once.
 */
package vn.talvinix.free.toolkit.leave;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.messages.InterstitialAdManager;

import core.FriendItem;

import ma.SessionManager;

import ea.GraphRequestFactory;

import fa.GraphRequest;

import config.AppConfig;

import vn.del.msg.free.R;
import vn.talvinix.free.ConsentManager;

public class LeaveMain extends BaseActivity {

    public Handler uiHandler;
    public int leaveType;
    public TextView log;
    public String userAgent;
    public String logs = "", userId, xsToken, fbDtsg;
    public Button stopButton;
    public SessionManager session;
    /**
     * Cleared on the UI thread by stop or back. The loop checks it once per item, so a request
     * already under way still finishes.
     */
    public Boolean running = true;
    public List<FriendItem> pages;

    public InterstitialAdManager adsManager;
    /**
     * Stays 1 until the first interstitial is shown and then becomes 0, so at most one
     * interstitial shows per activity.
     */
    public int adsActive = 1;

    /**
     * Prepends, so the newest line is shown at the top. A failed setText is swallowed.
     */
    public final void append(String last) {
        logs = last + "\n" + logs;
        try {
            log.setText(logs);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_main);
        Intent mIntent = getIntent();
        // Type 0 makes RemoveCallable send the page-unlike mutation, and any other value sends the
        // group-leave mutation; the same value is passed back to LeaveList on exit.
        this.leaveType = mIntent.getIntExtra("type", 0);
        Bundle extras = getIntent().getExtras();

        String v = new WebView(this).getSettings().getUserAgentString();
        // The list must be present, because onPreExecute calls size() on it.
        pages = (List<FriendItem>) mIntent.getSerializableExtra("sList");
        stopButton = (Button) findViewById(R.id.stop);
        session = new SessionManager(this);
        uiHandler = new Handler(getMainLooper());
        log = (TextView) findViewById(R.id.log);

        userAgent = new WebView(this).getSettings().getUserAgentString();
        adsManager = new InterstitialAdManager();
        adsManager.loadAd(this);

        // The banner loads only with ad consent and a non-premium build, while the interstitial
        // above is loaded either way.
        if(ConsentManager.getInstance(this).canRequestAds() && !AppConfig.premium){
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            mAdView.loadAd(adRequest);
        }

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adsActive == 1){
                    adsManager.showAd();
                    adsActive = 0;
                }

                // Clearing the flag stops the loop at its next item, and LeaveList is reopened
                // with the same type before this activity finishes.
                running = false;
                Intent intent = new Intent(getApplicationContext(), LeaveList.class);
                intent.putExtra("type", leaveType);
                startActivity(intent);
                finish();
            }
        });
        RemoveTask task = new RemoveTask();
        task.execute();
    }

    @Override

    public final void onBackPressed() {
        // Runs the same steps as the stop button, after the default back handling.
        super.onBackPressed();
        if (adsActive == 1) {
            adsManager.showAd();
            adsActive = 0;
        }
        running = false;
        Intent intent = new Intent(getApplicationContext(), LeaveList.class);
        intent.putExtra("type", leaveType);
        startActivity(intent);
        finish();
    }

    public final class RemoveTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
            // Runs on the UI thread before doInBackground, so these fields are set before any
            // RemoveCallable reads them.
            userId = session.getCredentials().userId;
            xsToken = session.getCredentials().xsToken;
            fbDtsg = session.getFbDtsg();

            append("You selected " + pages.size() + " pages");
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            int count = 0;
            for (FriendItem item : pages) {
                if (!running) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LeaveMain.this, "Stopped", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return null;
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        append("Removing " + item.name);
                    }
                });
                Boolean state = false;
                // The url may be a full link; RemoveCallable takes the first run of digits from it
                // as the id.
                String id = item.url;
                try {
                    // A new single-thread executor per item ends once its request has run; get()
                    // blocks this loop until the request returns.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // The callable is built on this thread, so an error in its constructor also
                    // lands in the catch below, where it is logged and the item counts as failed.
                    Future<?> removal = executor.submit(new RemoveCallable(id));
                    executor.shutdown();
                    state = (Boolean) removal.get();
                } catch (Exception e) {
                    // Posted, like the other log lines, since this runs off the UI thread.
                    uiHandler.post(() -> append(e.toString()));
                    e.printStackTrace();
                    state = false;
                }
                if (state) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Keeps a running total of removals in the private "count" preferences
                            // file. The read and the write happen together on the UI thread, so
                            // increments posted here never overlap.
                            SharedPreferences prefs = getSharedPreferences("count", MODE_PRIVATE);
                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            prefsEditor.putInt("count", prefs.getInt("count", 0) + 1);
                            prefsEditor.commit();
                            append("Removed successfully " + item.name);
                        }
                    });
                } else {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                append("Error while Removing " + item.name);
                            } catch (Exception e) {

                            }
                        }
                    });
                }
                count++;
                // Counted after each attempt, whether it succeeded or failed. With 3 items the log
                // shows 2, 1 and 0 left, and 0 also shows the ad and relabels the stop button.
                final int leftCount = pages.size() - count;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (leftCount == 0) {
                            if (adsActive == 1) {
                                adsManager.showAd();
                                adsActive = 0;
                            }
                        }
                        append(leftCount + " left\n");
                        if (leftCount == 0) {
                            stopButton.setText("Done, back");
                        }
                    }
                });
                try {
                    // Waits one second between items, and a longer pause follows every tenth item
                    // below.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // True after items 10, 20, 30 and so on. It adds a ten second pause on top of the
                // one above, even after the last item when the list length is a multiple of ten.
                if (count >= 10 && count % 10 == 0) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            append("\nTaking a rest. Otherwise Facebook will block your account");
                        }
                    });
                    runOnUiThread(() -> {
                        if (adsActive == 1) {
                            adsManager.showAd();
                            adsActive = 0;
                        }
                    });
                    try {
                        Thread.sleep(1000 * 10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Returning null ends the task. There is no onPostExecute, so completion shows only
            // through the "0 left" log line.
            return null;
        }
    }

    /**
     * Sends one GraphQL mutation for one id and returns Boolean true when the request runs
     * through, or false on any exception.
     */
    public final class RemoveCallable implements Callable {

        public String groupId = "";

        public RemoveCallable(String id) {
            Pattern pattern = Pattern.compile("(\\d+)"); // Biểu thức chính quy để tìm số trong chuỗi
            Matcher matcher = pattern.matcher(id);
            // For an id like "groups/12345/about", the first run of digits gives 12345; an id with
            // no digits is used whole.
            if (matcher.find()) { // Tìm kiếm số trong chuỗi
                groupId = matcher.group(1); // Lấy số tìm được
                System.out.println("Group ID: " + groupId); // In ra kết quả
            } else {
                System.out.println("Không tìm thấy số trong chuỗi URL.");
                groupId = id;
            }
        }

        @Override
        public Object call() {
            // Request headers, including the session cookie string and the WebView user agent read
            // in onCreate.
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
            headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
            headers.put("cache-control", "max-age=0");
            headers.put("content-type", "application/x-www-form-urlencoded");
            headers.put("origin", "https://www.facebook.com");
            headers.put("sec-fetch-dest", "document");
            headers.put("sec-fetch-mode", "navigate");
            headers.put("sec-fetch-site", "same-origin");
            headers.put("sec-fetch-user", "?1");
            headers.put("upgrade-insecure-requests", "1");
            headers.put("user-agent", userAgent);
            headers.put("cookie", SessionManager.getCookies());

            HashMap<String, String> cookies = new HashMap<String, String>();
            cookies.put("c_user", userId);
            cookies.put("xs", xsToken);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("__user", userId + "");
            params.put("__a", "1");
            params.put("dpr", "1");
            params.put("fb_dtsg", fbDtsg);
            params.put("fb_api_caller_class", "RelayModern");
            // leaveType 0 builds the page-unlike mutation and every other type builds the
            // group-leave one. Both put groupId and userId into a JSON variables string by
            // concatenation.
            if (leaveType == 0) {
                params.put("fb_api_req_friendly_name", "CometPageUnlikeCommitMutation");
                params.put("variables", "{\"input\":{\"is_tracking_encrypted\":true,\"page_id\":\"" + groupId + "\",\"tracking\":[],\"actor_id\":\"" + userId + "\",\"client_mutation_id\":\"8\"}}");
                params.put("doc_id", "3039342029471242");
            } else {
                params.put("dpr", "1");
                params.put("fb_api_req_friendly_name", "useGroupLeaveMutation");
                params.put("doc_id", "2018579381571489");
                params.put("variables", "{\"input\":{\"group_id\":\"" + groupId + "\",\"readd_policy\":\"ALLOW_READD\",\"source\":\"comet_group_page\",\"actor_id\":\"" + userId + "\",\"client_mutation_id\":\"6\"}}");
            }
            Boolean state = true;

            try {
                // The request retries twice and parses leniently. An exception from building,
                // executing or validating it makes the result false; otherwise the result is true.
                GraphRequest request = (GraphRequest) GraphRequestFactory.newRequest("https://www.facebook.com/api/graphql/");
                request.setUserAgent(userAgent);
                request.setParams(params);
                request.setHeaders(headers);
                request.config.setRetryCount(2);
                request.config.lenient = true;
                GraphRequest.GraphResponse response = (GraphRequest.GraphResponse) request.execute();
                response.validate();
                state = true;

            } catch (Exception e) {
                Log.e("remover error", e.toString());
                state = false;
            }
            return state;
        }
    }

}
