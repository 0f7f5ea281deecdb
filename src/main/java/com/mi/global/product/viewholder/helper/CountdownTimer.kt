/*
 * Shows a days/hours/minutes/seconds countdown inside a layout held through a weak reference, and
 * hides it when the count ends. start splits the time left until endTime into the four unit fields
 * and binds the number and label views. It then picks a background by theme, writes the first
 * values, and passes the whole-second count with onTick and onCountDownFinish to countDown. Each
 * onTick decrements the fields in place and rewrites only the units that changed, while the
 * update*Label methods choose singular or plural text from the same fields. start must run first,
 * since the view fields are lateinit and are set only there.
 */
package com.mi.global.product.viewholder.helper

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.DrawableIds
import app.ids.StringIds
import app.ids.ViewIds
import pricing.PriceFormatter
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownTimer(
    private val viewRef: WeakReference<ConstraintLayout>,
    private val endTime: Long,
    private val theme: String
) {

    /**
     * Current displayed units; start sets them from the real time left, and after that onTick
     * changes them by counting rather than by reading the clock again.
     */
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0

    /**
     * Bound in start only when the layout is still alive; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvDays: TextView
    private lateinit var tvHours: TextView
    private lateinit var tvMinutes: TextView
    private lateinit var tvSeconds: TextView
    private lateinit var tvDaysLabel: TextView
    private lateinit var tvHoursLabel: TextView
    private lateinit var tvMinutesLabel: TextView
    private lateinit var tvSecondsLabel: TextView


    fun start() {
        val currentTime = System.currentTimeMillis()
        // At or past endTime the layout is left as it is and no countdown begins.
        if (currentTime >= endTime) {
            return
        } else {
            // Whole seconds only, so 2,500 ms left becomes 2.
            val countDownS = TimeUnit.MILLISECONDS.toSeconds(endTime - currentTime)
            // If the layout has already been collected, nothing is shown and countDown is not
            // called.
            if (viewRef.get() != null) {
                viewRef.get()?.let {
                    val remaining = endTime - System.currentTimeMillis()
                    // Example: 90,061,000 ms left gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1
                    // minute and 90061 % 60 = 1 second.
                    days = TimeUnit.MILLISECONDS.toDays(remaining)
                    hours = TimeUnit.MILLISECONDS.toHours(remaining) % 24
                    minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) % 60
                    seconds = TimeUnit.MILLISECONDS.toSeconds(remaining) % 60

                    it.visibility = View.VISIBLE


                    tvDays = it.findViewById(ViewIds.tv_number_days)
                    tvHours = it.findViewById(ViewIds.tv_number_hours)
                    tvMinutes = it.findViewById(ViewIds.tv_number_minutes)
                    tvSeconds = it.findViewById(ViewIds.tv_number_seconds)


                    tvDaysLabel = it.findViewById(ViewIds.tv_name_days)
                    tvHoursLabel = it.findViewById(ViewIds.tv_name_hours)
                    tvMinutesLabel = it.findViewById(ViewIds.tv_name_minutes)
                    tvSecondsLabel = it.findViewById(ViewIds.tv_name_seconds)


                    // Any theme other than exactly "dark", including an empty one, gets the light
                    // background.
                    if (TextUtils.equals(theme, "dark")) {
                        for (itemTextView in arrayOf(tvDays, tvHours, tvMinutes, tvSeconds)) {
                            itemTextView.setBackgroundResource(
                                DrawableIds.efficiency_banner_countdown_item_bg_dark_theme
                            )
                        }
                    } else {
                        for (itemTextView2 in arrayOf(tvDays, tvHours, tvMinutes, tvSeconds)) {
                            itemTextView2.setBackgroundResource(
                                DrawableIds.efficiency_banner_countdown_item_bg_light_theme
                            )
                        }
                    }

                    // %02d pads to two digits, so 5 shows as 05; more than 99 days shows all of
                    // its digits.
                    tvDays.text = String.format("%02d", days)
                    tvHours.text = String.format("%02d", hours)
                    tvMinutes.text = String.format("%02d", minutes)
                    tvSeconds.text = String.format("%02d", seconds)

                    updateDaysLabel()
                    updateHoursLabel()
                    updateMinutesLabel()
                    updateSecondsLabel()

                }

                // onTick and onCountDownFinish work on the fields and views set in the block
                // above.
                countDown(countDownS, this::onTick, this::onCountDownFinish)
            }
        }
    }

    // Counts the display down by one second, borrowing from the larger units when a unit hits zero.
    private fun onTick(time: Long) {
        // Example: 0 d 1 h 0 m 0 s becomes 0 d 0 h 59 m 59 s; the hours, minutes and seconds text
        // and labels are refreshed, while days stays untouched.
        if (seconds == 0L) {
            seconds = 59
            if (minutes == 0L) {
                minutes = 59
                if (hours == 0L) {
                    hours = 23
                    days -= 1
                    tvDays.text = String.format("%02d", days)
                    updateDaysLabel()
                } else {
                    hours -= 1
                }
                tvHours.text = String.format("%02d", hours)
                updateHoursLabel()
            } else {
                minutes -= 1
            }
            tvMinutes.text = String.format("%02d", minutes)
            updateMinutesLabel()
        } else {
            seconds -= 1
        }
        tvSeconds.text = String.format("%02d", seconds)
        updateSecondsLabel()
    }

    /**
     * Hides the layout only if it still exists; the views bound in start are not cleared.
     */
    private fun onCountDownFinish() {
        viewRef.get()?.let {
            it.visibility = View.GONE
        }
    }

    // Resolves the string in the app's chosen locale when one is set, else in the context's own.
    private fun getString(context: Context, resId: Int): String =
        if (PriceFormatter.useLocaleFormat) {
            val locale = PriceFormatter.getLocale()
            getResourcesForLocale(context, locale).getString(resId)
        } else {
            context.resources.getString(resId)
        }

    private fun getResourcesForLocale(context: Context, locale: Locale): Resources {
        // Copying the configuration leaves the context's own resources in their locale, so only
        // the new context uses the chosen one.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources
    }


    fun updateDaysLabel() {
        // The singular resource is used only for exactly 1, and 0 and every larger count take the
        // plural one; the other three label methods follow the same rule.
        if (days == 1L) {
            tvDaysLabel.text = getString(
                tvDaysLabel.context, StringIds.efficiency_banner_countdown_day
            )
        } else {
            tvDaysLabel.text = getString(
                tvDaysLabel.context, StringIds.efficiency_banner_countdown_days
            )
        }
    }

    fun updateHoursLabel() {
        if (hours == 1L) {
            tvHoursLabel.text = getString(
                tvHoursLabel.context, StringIds.efficiency_banner_countdown_hour
            )
        } else {
            tvHoursLabel.text = getString(
                tvHoursLabel.context, StringIds.efficiency_banner_countdown_hours
            )
        }
    }

    fun updateMinutesLabel() {
        if (minutes == 1L) {
            tvMinutesLabel.text = getString(
                tvMinutesLabel.context, StringIds.efficiency_banner_countdown_minute
            )
        } else {
            tvMinutesLabel.text = getString(
                tvMinutesLabel.context, StringIds.efficiency_banner_countdown_minutes
            )
        }
    }

    fun updateSecondsLabel() {
        if (seconds == 1L) {
            tvSecondsLabel.text = getString(
                tvSecondsLabel.context, StringIds.efficiency_banner_countdown_second
            )
        } else {
            tvSecondsLabel.text = getString(
                tvSecondsLabel.context, StringIds.efficiency_banner_countdown_seconds
            )
        }
    }
}
