/*
 * Builds and queues one asynchronous profile request, so run() returns before any answer arrives.
 * OkHttp then hands the response to ProfileFetchCallback on its own background thread.
 */
package app.messages2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.messages.WebViewCookieJar;

import dialog.LoadingDialog;

import fa.GraphRequest;

import ma.SessionManager;

import okhttp3.Request;

import vn.talvinix.free.msg.Menu;
import vn.talvinix.free.msg.ProfileFetchCallback;

/**
 * Fetches the signed-in user's name and picture from the Graph API with the stored access token;
 * ProfileFetchCallback stores them and closes the loading dialog.
 */
public final class NameFetchTask implements Runnable {
    public final Menu menu;
    public final LoadingDialog loadingDialog;

    public NameFetchTask(Menu menu, LoadingDialog loadingDialog) {
        this.menu = menu;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void run() {
        try {
            // The token is URL-encoded because it goes into the query string. With no stored
            // token, the string "null" is sent instead.
            String token = URLEncoder.encode(new SessionManager(menu).getAccessToken(), "UTF-8");
            // The client is derived from the shared GraphRequest.CLIENT with a WebViewCookieJar
            // attached. The address passes through GraphRequest.route before the call.
            GraphRequest.CLIENT.newBuilder().cookieJar(new WebViewCookieJar()).build()
                    .newCall(new Request.Builder().url(GraphRequest.route("https://graph.facebook.com/me?fields=name,picture&access_token=" + token)).build())
                    .enqueue(new ProfileFetchCallback(menu, loadingDialog));
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch cannot occur.
            throw new IllegalStateException(e);
        }
    }
}
