package app.messages;

import java.util.Comparator;

/**
 * Sorts threads by message count, most messages first.
 */
public final class DescendingCountComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((ThreadItem) obj2).messagesCount, ((ThreadItem) obj).messagesCount);
    }
}
