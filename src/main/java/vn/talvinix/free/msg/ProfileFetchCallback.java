/*
 * OkHttp callback for a profile request made for Menu. A 2xx body is decoded, its name and picture
 * URL are saved in menu.userStore, and every response then switches to the UI thread with
 * ActionRunnable, even when parsing fails. A network failure runs DelayedActionRunnable instead.
 * Both runnables receive this object, whose public menu and loadingDialog fields they can use.
 */
package vn.talvinix.free.msg;

import dialog.LoadingDialog;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileFetchCallback implements Callback {
    public final Menu menu;
    public final LoadingDialog loadingDialog;

    public ProfileFetchCallback(Menu menu, LoadingDialog loadingDialog) {
        this.menu = menu;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResponse(Call call, Response resp) throws IOException {
        ResponseBody body;
        // Only 2xx responses are read; any other status closes the body and goes on to the UI
        // callback.
        if (resp.code() >= 200 && resp.code() < 300) {
            body = resp.body();
            BufferedSource source = body.source();
            String s;
            try {
                MediaType contentType = body.contentType();
                Charset charset;
                // A missing Content-Type leaves charset null, and the read below replaces that
                // with UTF-8.
                if (contentType == null) {
                    charset = null;
                } else {
                    charset = Charsets.UTF_8;
                    // Look for a "charset" parameter; a value that is not a valid charset keeps
                    // the default.
                    String charsetName = contentType.parameter("charset");
                    if (charsetName != null) {
                        try {
                            charset = Charset.forName(charsetName);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                }
                // readBomAsCharset consumes a leading byte order mark and lets it override the
                // chosen charset.
                s = source.readString(Util.readBomAsCharset(source, charset == null ? Charsets.UTF_8 : charset));
            } catch (Throwable t) {
                // closeFinally closes the source, attaches any close error to t as suppressed, and
                // then t is rethrown.
                CloseableKt.closeFinally(source, t);
                throw t;
            }
            CloseableKt.closeFinally(source, null);
            try {
                // Expects a shape like {"name":"N","picture":{"data":{"url":"U"}}}. All four
                // lookups run before either put, so a missing key stores neither value and the
                // exception is dropped.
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
            CloseableKt.closeFinally(resp.body().source(), null);
        }
        // Runs after both the 2xx and the non-2xx branch.
        menu.runOnUiThread(new ActionRunnable(this));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        menu.runOnUiThread(new DelayedActionRunnable(this));
    }
}
