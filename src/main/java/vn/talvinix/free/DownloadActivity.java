/*
 * Takes the first thread from the launching intent's "sList" extra and fetches its messages as
 * JSON from a Facebook URL built from the URL-encoded thread id. The messages are written as UTF-8
 * text to the external files folder, or to internal storage when there is none. The outcome string
 * is posted back to the status view on the main looper. download never throws: any failure becomes
 * the status text.
 */
package vn.talvinix.free;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.messages.ThreadFetcher;
import app.messages.ThreadItem;

import base.BaseActivity;

import vn.del.msg.free.R;

/**
 * Saves the messages of the one selected thread ("sList") as a text file in the app's files
 * folder and says where.
 */
public class DownloadActivity extends BaseActivity {
    public TextView status;
    public Handler uiHandler;
    public File dir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        status = findViewById(R.id.status);
        uiHandler = new Handler(getMainLooper());
        File external = getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is the fallback.
        dir = external != null ? external : getFilesDir();
        // Only element 0 is used; a missing extra or an empty list throws here, before any work
        // starts.
        final ThreadItem thread = ((List<ThreadItem>) getIntent().getSerializableExtra("sList")).get(0);
        status.setText("Downloading " + thread.title + "...");
        // Network and file work run off the main thread, and the handler brings the result back,
        // because only the main thread may touch the view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = download(thread);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        status.setText(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Writes "title", then one "time sender: text" line a message; answers what to show.
     */
    public final String download(ThreadItem thread) {
        try {
            JSONObject json = new JSONObject(ThreadFetcher.request("https://mbasic.facebook.com/messages/read/?tid="
                    + URLEncoder.encode(thread.threadId, "UTF-8")));
            JSONArray messages = json.getJSONArray("messages");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            StringBuilder text = new StringBuilder(json.optString("title", thread.title)).append("\n\n");
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                // Times are read as seconds and scaled to milliseconds, so a missing time gives 0,
                // printed as the epoch in the device's default time zone.
                text.append(format.format(new Date(message.optLong("time") * 1000L))).append(' ')
                        .append(message.optString("sender")).append(": ").append(message.optString("text")).append('\n');
            }
            // The thread id goes into the file name as is, so downloading the same thread again
            // overwrites the earlier file.
            File file = new File(dir, "conversation_" + thread.threadId + ".txt");
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                writer.write(text.toString());
            } finally {
                writer.close();
            }
            return messages.length() + " messages saved to " + file.getAbsolutePath();
        } catch (Exception e) {
            return "Download failed: " + e.getMessage();
        }
    }
}
