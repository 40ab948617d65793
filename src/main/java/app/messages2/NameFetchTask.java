package app.messages2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.messages.WebViewCookieJar;

import dialog.LoadingDialog;

import ma.SessionManager;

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
            String token = URLEncoder.encode(new SessionManager(menu).getAccessToken(), "UTF-8");
            new q9.v(new WebViewCookieJar()).a(new q9.w("https://graph.facebook.com/me?fields=name,picture&access_token=" + token),
                    new ProfileFetchCallback(menu, loadingDialog));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
