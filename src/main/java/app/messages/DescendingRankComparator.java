/*
 * Negates the difference, ordering ThreadItem objects by position from lowest to highest, 2 before
 * 5.
 */
package app.messages;

import java.util.Comparator;

public final class DescendingRankComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return (((ThreadItem) second).position - ((ThreadItem) first).position) * -1;
    }
}
