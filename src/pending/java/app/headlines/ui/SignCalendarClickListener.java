/*
 * Steps the sign-in calendar one month back (mode 0) or forward (any other mode) on click. It then
 * refreshes the month view, title, next button, mask and listener to match. It moves the
 * MonthView's current calendar and hands the result back through setCurrentDate. Forward steps
 * stop at the current system month, and the next button stays disabled while that month is shown.
 * Nothing happens when the calendar item is null.
 */
package app.headlines.ui;

import android.view.View;

import com.mi.global.bbslib.headlines.ui.CalendarFragment;
import com.mi.global.bbslib.headlines.view.MonthView;
import com.mi.global.bbslib.headlines.view.SignCalendarView;

import java.util.Calendar;

public final class SignCalendarClickListener implements View.OnClickListener {

    public final int mode;
    public final SignCalendarView calendarView;

    public SignCalendarClickListener(SignCalendarView signCalendarView, int mode) {
        this.mode = mode;
        this.calendarView = signCalendarView;
    }

    @Override
    public void onClick(View view) {
        boolean isCurrentMonth;
        MonthView calendarItem = this.calendarView.mCalendarItem;
        if (calendarItem != null) {
            Calendar currentCalendar = calendarItem.getCurrentCalendar();
            SignCalendarView signCalendarView = this.calendarView;
            switch (this.mode) {
                case 0:
                    // Calendar field 2 is MONTH; add also rolls the year, so January steps back to
                    // December of the year before.
                    currentCalendar.add(2, -1);
                    break;
                default:
                    // Never move past the current month
                    Calendar now = Calendar.getInstance();
                    // Fields 1 and 2 are YEAR and MONTH, and both must match for a month to count
                    // as current.
                    if (!(currentCalendar.get(1) == now.get(1) && currentCalendar.get(2) == now.get(2))) {
                        currentCalendar.add(2, 1);
                    }
                    break;
            }
            calendarItem.setCurrentDate(currentCalendar);
            signCalendarView.mMonthTitle.setText(SignCalendarView.monthTitle(currentCalendar));
            Calendar today = Calendar.getInstance();
            // Rechecked after the step, so moving forward into the current month disables the next
            // button on the same click.
            if (currentCalendar.get(1) == today.get(1) && currentCalendar.get(2) == today.get(2)) {
                isCurrentMonth = true;
            } else {
                isCurrentMonth = false;
            }
            signCalendarView.mCalendarNextPageBtn.setEnabled(!isCurrentMonth);
            View ignoreMask = signCalendarView.mIgnoreMask;
            if (ignoreMask != null) {
                // Visibility 0 is VISIBLE and 8 is GONE, so the mask shows for past months and
                // hides for the current one.
                ignoreMask.setVisibility(isCurrentMonth ^ true ? 0 : 8);
            }
            CalendarListener calendarListener = signCalendarView.calendarListener;
            // The stored listener must be a CalendarFragment, because it is cast before
            // onMonthChanged receives the clicked view and the new calendar.
            if (calendarListener != null) {
                ((CalendarFragment) calendarListener).onMonthChanged(view, currentCalendar);
            }
        }
    }
}
