package com.mi.global.bbslib.headlines.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * A cell of the check-in calendar: today's cell shows as checked with its dot; another day's cell
 * waits for the month's signed days, which mark it checked without the dot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DayViewTest {

    @Test
    fun todayIsCheckedAndOtherDaysWaitForTheSignedDays() {
        val context = RuntimeEnvironment.getApplication()

        val today = DayView(context).apply {
            calendar = Calendar.getInstance()
            setText("13")
        }
        assertTrue(today.isToday)
        assertTrue(today.isCheckedIn)
        assertEquals(View.VISIBLE, today.dotView.visibility)

        val lastYear = DayView(context).apply {
            calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
            setText("13")
        }
        assertFalse(lastYear.isToday)
        assertFalse(lastYear.isCheckedIn)
        assertEquals("13", lastYear.tag)

        lastYear.setCurrentState()
        assertTrue(lastYear.isCheckedIn)
        assertEquals(View.INVISIBLE, lastYear.dotView.visibility)
    }
}
