package core;

import java.util.Comparator;

/**
 * Sorts items by the time they were liked or joined, oldest first ("Time ↓").
 */
public final class TimeAscComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Integer.compare avoids the overflow a subtraction of times could hit.
        return Integer.compare(((FriendItem) first).time, ((FriendItem) second).time);
    }
}
