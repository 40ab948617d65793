package core;

import app.tasks.UiActionTask;

import vn.talvinix.free.toolkit.ChangePricacyActivity;

/**
 * Gives each of the user's posts from startMs to endMs the chosen privacy, then tells the screen
 * how many changed (UiActionTask's default kind, on the main looper).
 */
public final class ChangePrivacyTask implements Runnable {
    public final LeavePresenter presenter;
    public final long startMs;
    public final long endMs;
    public final String userAgent;
    public final String privacy;
    public final ChangePricacyActivity activity;

    public ChangePrivacyTask(LeavePresenter presenter, long startMs, long endMs, String userAgent, String privacy, ChangePricacyActivity activity) {
        this.presenter = presenter;
        this.startMs = startMs;
        this.endMs = endMs;
        this.userAgent = userAgent;
        this.privacy = privacy;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // updatePosts blocks on the network here, so run this off the main thread; only its result
        // is posted. The count covers only posts that succeeded.
        activity.mainHandler.post(new UiActionTask(activity,
                presenter.updatePosts(startMs, endMs, userAgent, "PostPrivacyMutation", privacy), 5));
    }
}
