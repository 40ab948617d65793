package core;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

/**
 * Go button of the other-profile screen: fetches the liked pages (type 0) or joined groups
 * (type 1) of the profile whose address is typed, and hands them to the screen's list.
 */
public final class UnfriendClickListener implements View.OnClickListener {
    public final LeaveView activity;
    public final AppCompatEditText profileEdit;
    public final LeavePresenter presenter;
    public final int type;

    public UnfriendClickListener(LeaveView activity, AppCompatEditText profileEdit, LeavePresenter presenter, int type) {
        this.activity = activity;
        this.profileEdit = profileEdit;
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // String.valueOf turns a null text into "null" instead of throwing.
        final String profileUrl = String.valueOf(profileEdit.getText()).trim();
        // Blank input is refused before any network call.
        if (profileUrl.isEmpty()) {
            activity.onError("Please enter a profile link");
            return;
        }
        // fetch blocks, so it runs on its own thread; results go back through the main looper.
        new Thread(() -> {
            try {
                ArrayList<FriendItem> items = presenter.fetch(type, profileUrl);
                presenter.mainHandler.post(() -> activity.onItemsRefreshed(items));
            } catch (Exception e) {
                presenter.mainHandler.post(() -> activity.onError("Could not load " + profileUrl + ": " + e.getMessage()));
            }
        }).start();
    }
}
