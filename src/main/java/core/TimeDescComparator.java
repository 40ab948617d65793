package core;

import java.util.Comparator;

/**
 * Sorts items by the time they were liked or joined, newest first ("Time ↑").
 */
public final class TimeDescComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((FriendItem) obj2).time, ((FriendItem) obj).time);
    }
}
