/*
 * Click listener that forwards a tap to the calendar view's previous button for kind 0, and to its
 * next button for every other kind, by calling performClick.
 */
package com.mi.global.bbslib.headlines.ui

import android.view.View
import com.mi.global.bbslib.headlines.view.SignCalendarView
import databinding.CalendarFragmentBinding

class SignCalendarClickListener(
    val binding: CalendarFragmentBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (binding.calendarView as SignCalendarView).previousButton.performClick()
            else -> (binding.calendarView as SignCalendarView).nextButton.performClick()
        }
    }
}
