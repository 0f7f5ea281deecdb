/*
 * Handles the buttons of a two-page DateTimePickerDialog. Kind 0 cancels. Any other kind moves
 * from the date page to the time page, and on the time page merges both picks into one
 * epoch-millisecond value, hands it to the dialog's timeFormatter and closes.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import java.util.Locale
import com.mi.global.bbslib.commonbiz.utils.LogUtil

class DateTimePickerClickListener(val dialog: DateTimePickerDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                val pager = dialog.binding!!.timeViewPager as ViewPager2
                // The first confirm on page 0 only scrolls to page 1; the value is built on the
                // next confirm.
                if (pager.currentItem == 0) {
                    pager.setCurrentItem(1, true)
                } else {
                    // timestamps[0] supplies year, month and day, and timestamps[1] supplies hour,
                    // minute and second; e.g. a time stamp at 14:05:30 contributes only 14, 5 and
                    // 30, laid over the chosen day.
                    val dateTime = dialog.pickerAdapter.value
                    val time = try {
                        val tempCalendar = Calendar.getInstance(Locale.getDefault())
                        val day = try {
                            //先获取用户所选的日期
                            tempCalendar.timeInMillis =
                                dateTime.timestamps[0]
                            val year = tempCalendar[Calendar.YEAR]
                            val month =
                                tempCalendar[Calendar.MONTH]
                            val day =
                                tempCalendar[Calendar.DAY_OF_MONTH]
                            //再获取到用户设定的时分秒
                            tempCalendar.timeInMillis =
                                dateTime.timestamps[1]
                            val hour =
                                tempCalendar[Calendar.HOUR_OF_DAY]
                            val minute =
                                tempCalendar[Calendar.MINUTE]
                            val second =
                                tempCalendar[Calendar.SECOND]
                            //将用户所选的日期与时分秒结合到一起到时间才是用户选择的时间
                            tempCalendar[year, month, day, hour, minute] = second
                            tempCalendar.timeInMillis
                        } catch (e: Exception) {
                            LogUtil.d("Select", "Select Time Error,msg is " + e.message)
                            null
                        }
                        day
                    } catch (e: Exception) {
                        LogUtil.d("Select", "Select Time Error,msg is " + e.message)
                        null
                    }

                    // Any exception, such as fewer than two timestamps, is logged and gives null,
                    // so the dialog stays open with nothing delivered.
                    if (time != null) {
                        if (dialog.timeFormatter != null) {
                            dialog.timeFormatter?.invoke(time)
                        }
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
