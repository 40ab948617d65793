package app.messages;

import java.util.Comparator;

public final class AscendingRankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Equals second.position minus first.position, so higher positions sort first.
        return ((ThreadItem) obj2).position - ((ThreadItem) obj).position;
    }
}
