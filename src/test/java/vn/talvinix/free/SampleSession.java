package vn.talvinix.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.messages.FacebookClient;
import app.messages2.MessageListAdapter;
import standin.FacebookStandIn;
import vn.talvinix.free.msg.MsgListActivity;

/**
 * The Facebook stand-in on the sample data, with the sample account signed in as the login leaves
 * it; and a bounded wait that runs the main looper while background threads work.
 */
public final class SampleSession {
    public static FacebookStandIn start() throws Exception {
        FacebookStandIn standIn = FacebookStandIn.start(SampleSession.class.getResourceAsStream("/standin/sample.json"));
        System.setProperty("fb.standin", standIn.baseUrl());
        new FacebookClient(RuntimeEnvironment.getApplication()).saveSession("100001", "xs-100001", "dtsg-100001", "token-100001");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=100001");
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=xs-100001");
        return standIn;
    }

    /** The sample account's threads as the stand-in holds them now. */
    public static JSONArray threads(FacebookStandIn standIn) throws Exception {
        JSONArray accounts = standIn.state.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("id").equals("100001")) return account.getJSONArray("threads");
        }
        throw new AssertionError("no sample account");
    }

    /** Opens the conversation list of that type and waits for its rows. */
    public static MsgListActivity openList(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class).putExtra("type", type);
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
        await(() -> activity.conversationAdapter.getItemCount() > 0);
        return activity;
    }

    /** Ticks the row's checkbox as the user does. */
    public static void check(MsgListActivity activity, int row) {
        ((MessageListAdapter.MsgViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(row)).checkBox.performClick();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
