package callbacks;

import android.widget.DatePicker;

import java.util.Date;

/**
 * The posts privacy screen: turns a picker's day into the first (start) or last (end) second of it.
 */
public interface ChangePrivacyView {
    /**
     * Start and end are both inclusive, as updatePosts' [startMs, endMs] expects.
     */
    Date getBoundaryDate(DatePicker picker, boolean isEndDate);
}
