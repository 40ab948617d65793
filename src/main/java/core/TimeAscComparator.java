package core;

import java.util.Comparator;

/**
 * Sorts items by the time they were liked or joined, oldest first ("Time ↓").
 */
public final class TimeAscComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((FriendItem) obj).time, ((FriendItem) obj2).time);
    }
}
