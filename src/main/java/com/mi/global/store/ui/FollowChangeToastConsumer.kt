/*
 * Reacts to a change in a daily-pick item's follow state. It shows a centred custom toast saying
 * the reminder was set or cancelled, then notifies the adapter at the item's layoutPosition with a
 * "daily_pick_is_follow" payload. A null bean is ignored entirely. In locale-format mode the text
 * is resolved through a configuration context set to PriceFormatter's locale, so the toast's
 * language follows that locale rather than the context's own.
 */
package com.mi.global.store.ui

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIds
import com.xiaomi.elementcell.bean.EvraNorFollowChangeBean
import pricing.PriceFormatter
import widget.ToastUtils

class FollowChangeToastConsumer(
    private val fragment: EfficiencyFragment,
) : (EvraNorFollowChangeBean?) -> Unit {

    override fun invoke(bean: EvraNorFollowChangeBean?) {
        val info = bean ?: return
        val payload = "daily_pick_is_follow" to info
        val context = fragment.context
        // With no context, the toast is skipped but the adapter below is still notified.
        context?.let { ctx ->
            val text = if (info.isFollow) {
                val resourceId = StringIds.store_daily_pick_set_prompt_successfully
                if (!PriceFormatter.useLocaleFormat) {
                    ctx.resources.getString(resourceId)
                } else {
                    val locale = PriceFormatter.getLocale()
                    val configuration = Configuration(ctx.resources.configuration)
                    configuration.setLocale(locale)
                    ctx.createConfigurationContext(configuration).resources.getString(resourceId)
                }
            } else {
                val resourceId = StringIds.store_daily_pick_prompt_cancelled
                if (!PriceFormatter.useLocaleFormat) {
                    ctx.resources.getString(resourceId)
                } else {
                    val locale = PriceFormatter.getLocale()
                    val configuration = Configuration(ctx.resources.configuration)
                    configuration.setLocale(locale)
                    ctx.createConfigurationContext(configuration).resources.getString(resourceId)
                }
            }
            val currentToast = ToastUtils.toast
            // The toast is created with an empty message, and the inflated layout, whose TextView
            // holds the text, is set as its view.
            val targetToast = Toast.makeText(ctx.applicationContext, "", Toast.LENGTH_SHORT)
            val view = View.inflate(ctx, LayoutIds.toast_layout_daily_pick_dack_bg, null)
            view.findViewById<TextView>(ViewIds.tv).text = text
            targetToast.view = view
            targetToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
            targetToast.show()
        }
        // This runs whether or not a toast was shown.
        fragment.adapter?.notifyItemChanged(info.layoutPosition, payload)
    }
}
