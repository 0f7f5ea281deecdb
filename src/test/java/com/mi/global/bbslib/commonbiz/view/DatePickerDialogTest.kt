/*
 * Opens each picker as a dialog fragment on a bare FragmentActivity and passes a start time in
 * seconds under "time". It then records what timeFormatter receives when the next-or-done button
 * is clicked. The main looper is idled after show so the dialog's view exists before requireView
 * is called.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mi.global.bbslib.commonbiz.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The date sheet (a pin's expiry) and the date-and-time sheet: Done hands the time shown back to the one who opened it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DatePickerDialogTest {

    @Test
    fun doneHandsBackTheDayShown() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val day = 1_700_000_000_000L
        // The argument is in seconds: 1_700_000_000_000 / 1000 = 1,700,000,000. The formatter gets
        // milliseconds back, so Done with nothing scrolled returns day unchanged.
        val picker = DatePickerDialog().apply { arguments = android.os.Bundle().apply { putLong("time", day / 1000) } }
        var picked: Any? = null
        picker.timeFormatter = { picked = it }
        picker.show(host.supportFragmentManager, "date")
        ShadowLooper.idleMainLooper()
        picker.requireView().findViewById<View>(ViewIds.nextOrDoneBtn).performClick()
        assertEquals(day, picked)
    }

    @Test
    fun dateTimeDoneOnTheTimePageHandsBackTheDateAndTimeShown() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val time = 1_700_000_000_000L
        val picker = DateTimePickerDialog().apply { arguments = android.os.Bundle().apply { putLong("time", time / 1000) } }
        var picked: Any? = null
        picker.timeFormatter = { picked = it }
        picker.show(host.supportFragmentManager, "dateTime")
        ShadowLooper.idleMainLooper()
        // The first click of nextOrDoneBtn moves from the date page to the time page, and the
        // second acts as Done. Idling after each click lets the page change run before the view is
        // looked up again.
        repeat(2) { picker.requireView().findViewById<View>(ViewIds.nextOrDoneBtn).performClick(); ShadowLooper.idleMainLooper() }
        assertEquals(time, picked)
    }
}
