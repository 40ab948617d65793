package listeners;

import android.widget.DatePicker;

import vn.talvinix.free.toolkit.ChangePricacyActivity;

/**
 * Sets the screen's end date to the last second of the day picked.
 */
public final class EndDateChangedListener implements DatePicker.OnDateChangedListener {
    public final ChangePricacyActivity activity;

    public EndDateChangedListener(ChangePricacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateChanged(DatePicker picker, int year, int month, int dayOfMonth) {
        // The day is read from the picker; the year, month and day arguments go unused.
        activity.endDate = activity.getBoundaryDate(picker, true);
    }
}
