/*
 * Writes a date chosen in a picker dialog into the search activity. The activity's shared calendar
 * is set, and the formatted date goes into the from-date or to-date field, chosen by the flag
 * given at construction.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final AdvanceSearchActivity activity;
    final boolean isFromDate;

    DateSetListener(AdvanceSearchActivity activity, boolean isFromDate) {
        this.activity = activity;
        this.isFromDate = isFromDate;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker passes a 0-based month, which Calendar.set also expects, so it is used
        // unchanged. Hour and minute keep whatever the shared calendar held before.
        this.activity.calendar.set(year, month, day);
        if (this.isFromDate) {
            // Only a from-date pick sets fromDate, the to-date picker's lower bound.
            this.activity.fromDate = this.activity.calendar.getTime();
            this.activity.mFromDateEditText.setText(AppSharedMethods.formatDate(this.activity.calendar.getTime()));
            return;
        }
        this.activity.mToDateEditText.setText(AppSharedMethods.formatDate(this.activity.calendar.getTime()));
    }
}
