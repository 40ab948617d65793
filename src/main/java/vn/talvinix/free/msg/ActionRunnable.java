package vn.talvinix.free.msg;

public final class ActionRunnable implements Runnable {
  public final Menu.ProfileFetchCallback callback;

  public ActionRunnable(Menu.ProfileFetchCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    this.callback.task.onFailure();
  }

}
