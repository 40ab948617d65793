/*
 * Runnable that, when run, passes the callback's loadingDialog to a new DismissLoadingRunnable and
 * runs it directly on the calling thread.
 */
package vn.talvinix.free.msg;

public final class ActionRunnable implements Runnable {
  public final ProfileFetchCallback callback;

  public ActionRunnable(ProfileFetchCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    new DismissLoadingRunnable(this.callback.loadingDialog).run();
  }

}
