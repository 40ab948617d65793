package core;

import java.util.Comparator;

/**
 * Sorts items by the time they were liked or joined, newest first ("Time ↑").
 */
public final class TimeDescComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are reversed for newest first; a stable sort keeps equal times in their order.
        return Integer.compare(((FriendItem) second).time, ((FriendItem) first).time);
    }
}
