package app.messages;

import java.util.Comparator;

/**
 * Sorts threads by message count, fewest messages first.
 */
public final class AscendingCountComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((ThreadItem) obj).messagesCount, ((ThreadItem) obj2).messagesCount);
    }
}
