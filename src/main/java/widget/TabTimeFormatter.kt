package widget

import android.content.Context
import android.content.res.Configuration
import app.ids.StringIds
import pricing.PriceFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The label of a daily-pick time slot tab: "all day" for a slot of a day or more, else the slot's
 * start time (HH:mm). Times are in seconds.
 */
object TabTimeFormatter {
    @JvmStatic
    fun format(context: Context, startTime: Long, endTime: Long): String {
        val locale = if (PriceFormatter.useLocaleFormat) PriceFormatter.getLocale() else Locale.getDefault()
        if (endTime - startTime >= 24L * 3600L) {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration).resources.getString(StringIds.store_daily_pick_all_day)
        }
        return SimpleDateFormat("HH:mm", locale).format(Date(startTime * 1000L))
    }
}
