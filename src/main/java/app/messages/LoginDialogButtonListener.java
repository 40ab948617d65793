package app.messages;

import android.content.Intent;
import android.view.View;

import vn.talvinix.free.LoginActivity;

/**
 * The login dialog's button listener (LoginDialog's logout button). Kind 1 (log out): opens
 * LoginActivity with type 1, which clears the session, and closes the dialog.
 */
public final class LoginDialogButtonListener implements View.OnClickListener {
    public final LoginDialog dialog;
    public final int kind;

    public LoginDialogButtonListener(LoginDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind does nothing.
        if (kind == 1) {
            Intent intent = new Intent(dialog.context, LoginActivity.class);
            intent.putExtra("type", 1);
            dialog.context.startActivity(intent);
            // The dialog closes only after the login screen has been started.
            dialog.dialog.dismiss();
        }
    }
}
