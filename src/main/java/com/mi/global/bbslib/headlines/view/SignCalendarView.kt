package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.headlines.ui.CalendarListener
import com.mi.global.bbslib.commonbiz.model.UserSignCalendarModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The check-in calendar of the sign page: the weekday row over the grid of one month. The page's
 * buttons move it a month back or forward; the next-month button shows only while a month before
 * the current one is shown, and each move is told to the month listener.
 */
class SignCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val monthView = MonthView(context)
    private var month: Calendar = Calendar.getInstance()
    private var listener: CalendarListener? = null
    private var nextMonthBtn: View? = null

    init {
        orientation = VERTICAL
        addView(WeekView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(monthView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnMonthChangeListener(listener: CalendarListener) {
        this.listener = listener
    }

    fun setNextMonthBtn(button: View) {
        nextMonthBtn = button
    }

    fun signPreMonth() {
        moveMonth(-1)
    }

    fun signNextMonth() {
        moveMonth(1)
    }

    /** Marks the checked-in days of the month shown. */
    fun setSignedData(data: UserSignCalendarModel.Data?) {
        monthView.setSignedData(data)
    }

    private fun moveMonth(amount: Int) {
        val calendar = month.clone() as Calendar
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, amount)
        month = calendar
        // The grid rolls the calendar it gets through the month, so it gets a copy.
        monthView.setCurrentDate(calendar.clone() as Calendar)
        val now = Calendar.getInstance()
        val beforeNow = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) <
            now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
        nextMonthBtn?.visibility = if (beforeNow) View.VISIBLE else View.GONE
        listener?.onMonthChanged(this, calendar.clone() as Calendar)
    }

    companion object {
        /** The month's title over the calendar, e.g. "December 2026", in the device's language. */
        @JvmStatic
        fun monthTitle(calendar: Calendar): String {
            val locale = Locale.getDefault()
            return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMMyyyy"), locale).format(calendar.time)
        }
    }
}
