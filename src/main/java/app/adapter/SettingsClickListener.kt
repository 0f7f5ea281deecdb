/*
 * Click listener for settings rows that forwards the row title to the owning adapter's activity
 * through initTitleClickEvent. Every branch of the when makes that same call, so the type number
 * passed in does not change what a click does.
 */
package app.adapter

import android.view.View
import com.mi.global.bbslib.commonbiz.model.AppSettingsModel

class SettingsClickListener(private val owner: AppSettingsAdapter, private val item: AppSettingsModel, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                owner.activity.initTitleClickEvent(item.title)
            }
            1 -> {
                owner.activity.initTitleClickEvent(item.title)
            }
            else -> {
                owner.activity.initTitleClickEvent(item.title)
            }
        }
    }
}
