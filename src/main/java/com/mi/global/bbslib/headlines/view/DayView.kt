/*
 * Shows one day cell of a check-in calendar: a day label, a checked icon and a dot, inflated into
 * a vertical, centered LinearLayout. Callers set calendar before setText, because setText compares
 * it with the current date to mark today. setCurrentState then applies the checked look. Every
 * state change ends in updateContentDescription, which builds the accessibility text from calendar
 * and isCheckedIn.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import headlinesres.HeadlineDrawables
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import java.util.Calendar

open class DayView : LinearLayout {

    open var calendar: Calendar? = null
    @JvmField var isToday: Boolean = false
    @JvmField var isCheckedIn: Boolean = false
    @JvmField val dotView: View
    @JvmField val dayText: TextView
    @JvmField val checkedIcon: ImageView

    /**
     * Resolved once in the constructor and applied to the label; setTextColor reapplies this same
     * value.
     */
    @JvmField val textColor: Int

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val view = inflate(context, HeadlineLayouts.hdl_day_view, this)

        dayText = view.findViewById(HeadlineIds.day)
        checkedIcon = view.findViewById(HeadlineIds.img_checked)
        dotView = view.findViewById(HeadlineIds.dot)

        textColor = resources.getColor(CommonUiColors.dayViewTextColor)
        dayText.setTextColor(textColor)
        checkedIcon.setImageResource(HeadlineDrawables.hdl_ic_checkin_checked)
        updateContentDescription()
    }

    /**
     * Formats the calendar date and picks the checked-in or not-checked-in string. With no
     * calendar, the description becomes an empty string.
     */
    fun updateContentDescription() {
        val dayDes = calendar?.let { cal ->
            val dateStr = DateFormatUtils.dateFormat.format(cal.time)
            if (isCheckedIn) {
                context.getString(StringResourceIds.str_des_day_check_in, dateStr)
            } else {
                context.getString(StringResourceIds.str_des_day_not_check_in, dateStr)
            }
        } ?: ""
        contentDescription = dayDes
    }

    /**
     * Passing the width spec for both dimensions makes the cell as tall as it is wide.
     */
    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * Both branches show the icon, hide the label and set isCheckedIn. They differ only in the
     * dot, which is visible for today and invisible, still taking space, otherwise.
     */
    open fun setCurrentState() {
        if (isToday) {
            checkedIcon.visibility = VISIBLE
            dayText.visibility = GONE
            dotView.visibility = VISIBLE
            dayText.setBackgroundResource(HeadlineDrawables.hdl_check_in_day_bg)
            isCheckedIn = true
        } else {
            checkedIcon.visibility = VISIBLE
            dayText.visibility = GONE
            dotView.visibility = INVISIBLE
            dayText.setBackgroundResource(HeadlineDrawables.hdl_check_in_day_bg)
            isCheckedIn = true
        }
        updateContentDescription()
    }

    open fun setText(text: CharSequence?) {
        dayText.text = text
        tag = text

        calendar?.let { cal ->
            val now = Calendar.getInstance()
            // Today means equal year, month and day of month, so the time of day is ignored; 10
            // March at 23:59 matches a calendar set to 10 March at 00:00.
            if (now[Calendar.MONTH] == cal[Calendar.MONTH]
                && now[Calendar.YEAR] == cal[Calendar.YEAR]
                && now[Calendar.DAY_OF_MONTH] == cal[Calendar.DAY_OF_MONTH]
            ) {

                checkedIcon.visibility = VISIBLE
                dayText.visibility = GONE
                dotView.visibility = VISIBLE
                dayText.setBackgroundResource(HeadlineDrawables.hdl_check_in_day_bg)
                isCheckedIn = true
                isToday = true

            } else {
                // A cell that is not today keeps its current icon visibility and isCheckedIn
                // value.
                isToday = false
                dayText.setBackgroundResource(HeadlineDrawables.hdl_check_in_day_bg)
            }
        }
        updateContentDescription()
    }

    open fun setTextColor(color: Int) {
        dayText.setTextColor(textColor)
    }

    open fun setTextSize(size: Float) {
        dayText.textSize = size
    }
}
