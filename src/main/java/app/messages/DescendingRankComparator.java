package app.messages;

import java.util.Comparator;

public final class DescendingRankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Equals first.position minus second.position, so lower positions sort first. Subtraction
        // can overflow for far-apart values.
        return (((ThreadItem) obj2).position - ((ThreadItem) obj).position) * -1;
    }
}
