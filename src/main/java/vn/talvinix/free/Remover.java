package vn.talvinix.free;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

import app.messages.ThreadFetcher;
import app.messages.ThreadItem;

import base.BaseActivity;

import core.LeavePresenter;

import vn.del.msg.free.R;
import vn.talvinix.free.msg.MsgListActivity;

/**
 * Deletes the selected conversation threads ("sList") on the server one by one, logging each step
 * newest-first as LeaveMain does. Back stops between threads and returns to the list of "type".
 */
public class Remover extends BaseActivity {
    public TextView log;
    public String logs = "", userId;
    public Handler uiHandler;
    public List<ThreadItem> threads;
    public int type;
    public LeavePresenter presenter;
    /**
     * volatile because Back writes it on the main thread while the worker thread reads it.
     */
    public volatile boolean running = true;

    public final void append(String last) {
        // Newest line first; the whole text is set again on every call.
        logs = last + "\n" + logs;
        log.setText(logs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remover);
        log = findViewById(R.id.log);
        threads = (List<ThreadItem>) getIntent().getSerializableExtra("sList");
        type = getIntent().getIntExtra("type", 0);
        uiHandler = new Handler(getMainLooper());
        presenter = new LeavePresenter(this);
        // userId prefixes the cached list key cleared after each delete.
        userId = presenter.storage.loadSession().userId;
        append("You selected " + threads.size() + " conversations");
        new Thread(new Runnable() {
            @Override
            public void run() {
                removeAll();
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        running = false;
        startActivity(new Intent(this, MsgListActivity.class).putExtra("type", type));
        finish();
    }

    /**
     * The worker never touches views. Every append runs on the main looper, so logs is only
     * changed on that one thread.
     */
    public final void post(final String line) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                append(line);
            }
        });
    }

    public final void removeAll() {
        int count = 0;
        for (ThreadItem item : threads) {
            // Checked only between threads, so a delete already sent still completes after Back.
            if (!running) {
                return;
            }
            post("Removing " + item.title);
            boolean removed;
            try {
                presenter.graphql("DeleteThreadMutation", new JSONObject().put("thread_id", item.threadId), ThreadFetcher.USER_AGENT);
                // The cached list still holds this thread: "[]" makes the list fetch again.
                presenter.storage.putPref(userId + "list_data", "[]");
                removed = true;
            } catch (Exception e) {
                Log.e("remover error", e.toString());
                removed = false;
            }
            post((removed ? "Removed successfully " : "Error while Removing ") + item.title);
            count++;
            // With 3 selected, the first pass prints "2 left".
            post((threads.size() - count) + " left\n");
        }
    }
}
