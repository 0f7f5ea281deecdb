package app.headlines.ui

import android.view.View
import java.util.Calendar

/**
 * Told when the sign page's calendar moves to another month (the calendar view and the month it now shows).
 */
interface CalendarListener {
    fun onMonthChanged(view: View, calendar: Calendar)
}
