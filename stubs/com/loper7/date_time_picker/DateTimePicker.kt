// Stand-in for the date-time picker view library (com.loper7.date_time_picker, not served here): a row of
// number wheels (year, month, day, hour, minute, second; the display type picks which show), each with its
// label, kept at or after a minimum time, telling a listener the picked time in milliseconds.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

/**
 * Builds one NumberPicker and one label for each distinct display type from 0 to 5, in field
 * order, in a horizontal row, and rebuilds them whenever the display type changes. The picked time
 * lives in one shared Calendar. Turning a wheel sets that field, with month wheels counting from 1
 * while the Calendar counts from 0. It then pulls the time up to the minimum and, when a maximum
 * is set, down to it, refreshes every wheel and passes the milliseconds to the listener. The
 * setters change the time without calling the listener.
 */
class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        const val HOUR = 3
        const val MIN = 4
        const val SECOND = 5
    }

    private val calendar = Calendar.getInstance()
    private var minMillisecond = 0L
    private var maxMillisecond = 0L
    private var showLabel = true
    private var displayTypes = intArrayOf(YEAR, MONTH, DAY, HOUR, MIN, SECOND)
    private val labels = arrayOf("", "", "", "", "", "")
    private var themeColor = 0
    private var wrapSelectorWheel = true
    private var listener: ((Long) -> Unit)? = null
    private val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    private val pickers = arrayOfNulls<NumberPicker>(6)
    private val labelViews = arrayOfNulls<TextView>(6)

    init {
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        build()
    }

    fun setMinMillisecond(millisecond: Long) {
        minMillisecond = millisecond
        if (calendar.timeInMillis < millisecond) calendar.timeInMillis = millisecond
        refresh()
    }

    fun setDefaultMillisecond(millisecond: Long) {
        calendar.timeInMillis = maxOf(millisecond, minMillisecond)
        clampToMax()
        refresh()
    }

    /** Latest time that can be picked (0 = none); a later picked time is brought back to it. */
    fun setMaxMillisecond(millisecond: Long) {
        maxMillisecond = millisecond
        clampToMax()
        refresh()
    }

    /** Whether the unit label follows each wheel. */
    fun showLabel(show: Boolean) {
        showLabel = show
        labelViews.forEach { it?.visibility = if (show) VISIBLE else GONE }
    }

    private fun clampToMax() {
        if (maxMillisecond > 0 && maxMillisecond >= minMillisecond && calendar.timeInMillis > maxMillisecond) {
            calendar.timeInMillis = maxMillisecond
        }
    }

    fun getMillisecond(): Long = calendar.timeInMillis

    fun setThemeColor(color: Int) {
        themeColor = color
        labelViews.forEach { it?.setTextColor(color) }
    }

    /** Which wheels show, of YEAR, MONTH, DAY, HOUR, MIN, SECOND. */
    fun setDisplayType(types: IntArray?) {
        displayTypes = types ?: intArrayOf(YEAR, MONTH, DAY, HOUR, MIN, SECOND)
        build()
    }

    fun setWrapSelectorWheel(wrap: Boolean) {
        wrapSelectorWheel = wrap
        pickers.forEach { it?.wrapSelectorWheel = wrap }
    }

    fun setLabelText(
        year: String = labels[YEAR], month: String = labels[MONTH], day: String = labels[DAY],
        hour: String = labels[HOUR], min: String = labels[MIN], second: String = labels[SECOND]
    ) {
        arrayOf(year, month, day, hour, min, second).copyInto(labels)
        labels.forEachIndexed { i, text -> labelViews[i]?.text = text }
    }

    fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?) {
        listener = callback
    }

    private fun field(type: Int) = when (type) {
        YEAR -> Calendar.YEAR
        MONTH -> Calendar.MONTH
        DAY -> Calendar.DAY_OF_MONTH
        HOUR -> Calendar.HOUR_OF_DAY
        MIN -> Calendar.MINUTE
        else -> Calendar.SECOND
    }

    private fun build() {
        row.removeAllViews()
        pickers.fill(null)
        labelViews.fill(null)
        for (type in displayTypes.filter { it in YEAR..SECOND }.distinct().sorted()) {
            val picker = NumberPicker(context)
            picker.setOnValueChangedListener { _, _, value -> onPicked(type, value) }
            val label = TextView(context)
            label.text = labels[type]
            if (themeColor != 0) label.setTextColor(themeColor)
            if (!showLabel) label.visibility = GONE
            pickers[type] = picker
            labelViews[type] = label
            row.addView(picker)
            row.addView(label)
        }
        refresh()
    }

    private fun onPicked(type: Int, value: Int) {
        calendar.set(field(type), if (type == MONTH) value - 1 else value)
        if (calendar.timeInMillis < minMillisecond) calendar.timeInMillis = minMillisecond
        clampToMax()
        refresh()
        listener?.invoke(calendar.timeInMillis)
    }

    /** Puts each wheel's range and value in step with the picked time. */
    private fun refresh() {
        for (type in YEAR..SECOND) {
            val picker = pickers[type] ?: continue
            val f = field(type)
            val offset = if (type == MONTH) 1 else 0
            val min = if (type == YEAR) maxOf(1970, calendar.get(Calendar.YEAR) - 100) else calendar.getActualMinimum(f) + offset
            val max = if (type == YEAR) calendar.get(Calendar.YEAR) + 100 else calendar.getActualMaximum(f) + offset
            picker.minValue = min
            picker.maxValue = max
            picker.value = calendar.get(f) + offset
            picker.wrapSelectorWheel = wrapSelectorWheel
        }
    }
}
