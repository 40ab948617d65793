package vn.talvinix.free.msg;

public final class DelayedActionRunnable implements Runnable {
  public final Menu.ProfileFetchCallback callback;

  public DelayedActionRunnable(Menu.ProfileFetchCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    this.callback.task.onFailure();
  }

}
