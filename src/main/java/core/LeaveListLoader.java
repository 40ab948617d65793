package core;

import vn.talvinix.free.toolkit.leave.LeaveList;

/**
 * Fetches the list of a LeaveList screen on the thread that runs it.
 */
public final class LeaveListLoader implements Runnable {
    public final LeaveList activity;

    public LeaveListLoader(LeaveList activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // loadList blocks on the network, so run this on a background thread.
        activity.presenter.loadList();
    }
}
