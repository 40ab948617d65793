package app.messages;

import java.util.List;

/**
 * Receives the progress and results of a conversation load.
 */
public interface ConversationListener {
    void onListLoaded(List<ThreadItem> list);

    /**
     * Also called from the loading thread, not only the main thread.
     */
    void onProgress(int progress, String text);

    /**
     * False once the last page has been loaded.
     */
    void onSorted(Boolean hasMore);
}
