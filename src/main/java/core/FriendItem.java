package core;

import java.io.Serializable;

/**
 * A page, group or profile in a list. {@code url} holds its id or address, {@code time} when it
 * was liked or joined (seconds). Serializable, as selections travel in intents.
 */
public final class FriendItem implements Serializable {
    public String avatarUrl;
    public String name;
    public String url;
    /**
     * Seconds as an int; TimeAscComparator and TimeDescComparator order by it.
     */
    public int time;

    public FriendItem(String avatarUrl, String name, String url, int time) {
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.url = url;
        this.time = time;
    }
}
