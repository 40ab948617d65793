/*
 * Runnable with the same effect as ActionRunnable: run() hands the callback's loadingDialog to a
 * DismissLoadingRunnable and invokes it synchronously.
 */
package vn.talvinix.free.msg;

public final class DelayedActionRunnable implements Runnable {
  public final ProfileFetchCallback callback;

  public DelayedActionRunnable(ProfileFetchCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    new DismissLoadingRunnable(this.callback.loadingDialog).run();
  }

}
