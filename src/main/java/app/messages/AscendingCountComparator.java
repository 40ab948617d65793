package app.messages;

import java.util.Comparator;

/**
 * Sorts threads by message count, fewest messages first.
 */
public final class AscendingCountComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Integer.compare rather than subtraction, which can overflow; anything but a ThreadItem
        // fails the cast.
        return Integer.compare(((ThreadItem) first).messagesCount, ((ThreadItem) second).messagesCount);
    }
}
