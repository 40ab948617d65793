/*
 * Runnable that dismisses the LoadingDialog it was built with, so the dismissal can be handed to
 * another thread to run.
 */
package vn.talvinix.free.msg;

import dialog.LoadingDialog;

public final class DismissLoadingRunnable implements Runnable {
    public final LoadingDialog loadingDialog;

    public DismissLoadingRunnable(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void run() {
        loadingDialog.dismiss();
    }
}
