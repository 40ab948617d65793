/*
 * Orders ThreadItem objects by position from highest to lowest, for example 5 before 2.
 */
package app.messages;

import java.util.Comparator;

public final class AscendingRankComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((ThreadItem) second).position - ((ThreadItem) first).position;
    }
}
