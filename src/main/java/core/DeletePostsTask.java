package core;

import app.tasks.UiActionTask;

import vn.talvinix.free.toolkit.ChangePricacyActivity;

/**
 * Deletes each of the user's posts from startMs to endMs, then tells the screen how many went
 * (UiActionTask's default kind, on the main looper).
 */
public final class DeletePostsTask implements Runnable {
    public final LeavePresenter presenter;
    public final long startMs;
    public final long endMs;
    public final String userAgent;
    public final ChangePricacyActivity activity;

    public DeletePostsTask(LeavePresenter presenter, long startMs, long endMs, String userAgent, ChangePricacyActivity activity) {
        this.presenter = presenter;
        this.startMs = startMs;
        this.endMs = endMs;
        this.userAgent = userAgent;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null privacy is left out of the request, since putOpt skips nulls. This blocks until
        // every post is tried, so run it off the main thread.
        activity.mainHandler.post(new UiActionTask(activity,
                presenter.updatePosts(startMs, endMs, userAgent, "DeletePostMutation", null), 5));
    }
}
