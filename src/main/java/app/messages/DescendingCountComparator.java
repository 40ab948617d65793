package app.messages;

import java.util.Comparator;

/**
 * Sorts threads by message count, most messages first.
 */
public final class DescendingCountComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped to reverse the order; Integer.compare avoids the overflow of
        // subtraction.
        return Integer.compare(((ThreadItem) second).messagesCount, ((ThreadItem) first).messagesCount);
    }
}
