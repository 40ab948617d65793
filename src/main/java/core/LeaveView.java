package core;

import java.util.List;

/**
 * A screen that shows a list of pages, groups or profiles and hears how its loading goes.
 */
public interface LeaveView {
    void onItemsLoaded(List<FriendItem> friendItems);

    void onProgress(int progress, String text);

    /** New items to append to the shown list; called on the main looper. */
    void onItemsRefreshed(List<FriendItem> friendItems);

    /**
     * Called on the main looper, with a message ready to show.
     */
    void onError(String message);
}
