/*
 * Opens a full-screen dialog with a JavaScript-enabled WebView on a given page. A nested client
 * keeps all navigation inside that WebView. It shows the logout button only on the profile page of
 * the given user id, and it starts LoginActivity once a page other than the save-password
 * interstitial finishes after the interstitial has loaded.
 */
package app.messages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import vn.del.msg.free.R;
import vn.talvinix.free.LoginActivity;

/**
 * The fields are filled by showLoginDialog and read by the nested client, so the client must only
 * run after that method has set them.
 */
public final class LoginDialog {
    public Context context;
    public Dialog dialog;
    public Button logoutButton;
    public String userId;
    public WebView webView;

    public final class LoginWebViewClient extends WebViewClient {
        // 0: not logged in yet, 1: on the save-password page, 2: login activity started
        public int loginStage = 0;

        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // The button is shown only when userId is non-empty and the URL matches that user's
            // profile page exactly. Any other page hides it, including one with extra query
            // parameters.
            if (LoginDialog.this.userId.length() <= 0 || !url.equals("https://m.facebook.com/profile.php?id=" + LoginDialog.this.userId)) {
                LoginDialog.this.logoutButton.setVisibility(View.GONE);
                return;
            }
            LoginDialog.this.logoutButton.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Example: the interstitial finishes, setting stage 1; the next page finishes with
            // another URL, so LoginActivity starts and stage becomes 2. Another start can happen
            // only if the interstitial loads again.
            if (this.loginStage == 1 && !url.equals("https://mbasic.facebook.com/login/save-password-interstitial")) {
                this.loginStage = 2;
                LoginDialog.this.context.startActivity(new Intent(LoginDialog.this.context, LoginActivity.class));
            }
            // This check runs after the one above, so the interstitial itself never triggers the
            // activity start.
            if (url.equals("https://mbasic.facebook.com/login/save-password-interstitial")) {
                this.loginStage = 1;
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the URL here and returning true keeps every link inside this WebView, so the
            // client continues to see each page.
            webView.loadUrl(url);
            return true;
        }
    }

    public LoginDialog(Context context) {
        this.context = context;
    }

    public final void showLoginDialog(String url, String userId) {
        Dialog dialog = new Dialog(this.context);
        this.dialog = dialog;
        dialog.setCancelable(true);
        this.dialog.setContentView(R.layout.login_browser);
        this.webView = (WebView) this.dialog.findViewById(R.id.webview);
        this.logoutButton = (Button) this.dialog.findViewById(R.id.logout_btn);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new LoginWebViewClient());
        this.webView.loadUrl(url);
        this.dialog.show();
        this.userId = userId;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
        // -1 is MATCH_PARENT, so the dialog fills the screen in both directions.
        layoutParams.width = -1;
        layoutParams.height = -1;
        this.dialog.getWindow().setAttributes(layoutParams);
        this.logoutButton.setOnClickListener(new LoginDialogButtonListener(this, 1));
    }
}
