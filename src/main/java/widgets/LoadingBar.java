/*
 * Builds a plain Dialog in code holding a vertical layout with a horizontal ProgressBar above a
 * TextView. Callers show it, change the message text and dismiss it through this wrapper; the
 * bar's progress is never set here.
 */
package widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog with a horizontal bar and a message line.
 */
public final class LoadingBar {
    public final Dialog dialog;
    public final View progressBar;
    public final TextView messageView;

    public LoadingBar(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The horizontal style attribute makes it a bar instead of the default spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        messageView = new TextView(context);
        layout.addView(progressBar);
        layout.addView(messageView);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
    }

    public final void show() {
        dialog.show();
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    public final void dismiss() {
        dialog.dismiss();
    }
}
