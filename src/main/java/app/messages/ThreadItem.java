package app.messages;

import java.io.Serializable;

/**
 * One conversation thread. kind is 0 for a person, 1 for a group and 2 for a page; position is
 * the thread's place in the inbox, newest first. Serializable, as selections travel in intents.
 */
public final class ThreadItem implements Serializable {
    public String threadId;
    public String title;
    public String imageUrl;
    public int kind;
    /**
     * A missing count parses as 0.
     */
    public int messagesCount;
    /**
     * Set from first + i when parsed; sorting the list leaves it unchanged.
     */
    public int position;

    public ThreadItem(String threadId, String title, String imageUrl, int kind, int messagesCount, int position) {
        this.threadId = threadId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.kind = kind;
        this.messagesCount = messagesCount;
        this.position = position;
    }
}
