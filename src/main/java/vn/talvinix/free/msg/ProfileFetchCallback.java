package vn.talvinix.free.msg;

import androidx.activity.n;

import ca.f_2;

import dialog.LoadingDialog;

import java.io.IOException;
import java.nio.charset.Charset;

import k9.i_2;

import org.json.JSONException;
import org.json.JSONObject;

import q9.e_2;
import q9.t_2;
import q9.x;
import q9.z;

/**
 * Handles the profile response: stores the name and picture URL, then returns to the UI thread
 * either way.
 */
public final class ProfileFetchCallback implements e_2 {
    public final Menu menu;
    public final LoadingDialog loadingDialog;

    public ProfileFetchCallback(Menu menu, LoadingDialog loadingDialog) {
        this.menu = menu;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void b(x resp) throws IOException {
        z body;
        // Only 2xx responses are read; any other status closes the body and goes on to the UI
        // callback.
        if (resp.d >= 200 && resp.d < 300) {
            body = resp.z;
            f_2 source = body.e();
            String s;
            try {
                t_2 contentType = body.c();
                Charset charset;
                if (contentType == null) {
                    charset = null;
                } else {
                    charset = k9.a_2.b;
                    // Look for a "charset" parameter among the name/value pairs
                    String charsetName = null;
                    // The content-type parameters are stored as name/value pairs, so the search
                    // steps by 2 up to the last even index.
                    int last = n.j(0, contentType.b.length - 1, 2);
                    if (last >= 0) {
                        for (int i = 0; ; i += 2) {
                            // The parameter name is matched by a helper; a value that is not a
                            // valid charset keeps the default.
                            if (i_2.q(contentType.b[i], "charset")) {
                                charsetName = contentType.b[i + 1];
                                break;
                            }
                            if (i == last) {
                                break;
                            }
                        }
                    }
                    if (charsetName != null) {
                        try {
                            charset = Charset.forName(charsetName);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                }
                s = source.O(r9.b_2.r(source, charset == null ? k9.a_2.b : charset));
            } catch (Throwable t) {
                // The source is closed on both paths; on failure, the error is passed along and
                // thrown again.
                d.a_2.h(source, t);
                throw t;
            }
            d.a_2.h(source, null);
            try {
                JSONObject json = new JSONObject(s);
                String name = json.getString("name");
                JSONObject picture = json.getJSONObject("picture");
                JSONObject data = picture.getJSONObject("data");
                String url = data.getString("url");
                menu.userStore.putString("name", name);
                menu.userStore.putString("url", url);
            } catch (JSONException ignored) {
            }
        } else {
            d.a_2.h(resp.z.e(), null);
        }
        // Runs after any response, success or not.
        menu.runOnUiThread(new ActionRunnable(this));
    }

    @Override
    public final void a() {
        // Failure path; it also goes back to the UI thread.
        menu.runOnUiThread(new DelayedActionRunnable(this));
    }
}
