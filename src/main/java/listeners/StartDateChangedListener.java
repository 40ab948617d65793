package listeners;

import android.widget.DatePicker;

import vn.talvinix.free.toolkit.ChangePricacyActivity;

/**
 * Sets the screen's start date to the first second of the day picked.
 */
public final class StartDateChangedListener implements DatePicker.OnDateChangedListener {
    public final ChangePricacyActivity activity;

    public StartDateChangedListener(ChangePricacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateChanged(DatePicker picker, int year, int month, int dayOfMonth) {
        // Reads the picker, not the arguments; false asks for the day's first second.
        activity.startDate = activity.getBoundaryDate(picker, false);
    }
}
