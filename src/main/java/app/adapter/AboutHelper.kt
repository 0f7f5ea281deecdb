package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.AboutSettingsModel
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import java.util.Locale

/**
 * The "about" list: a header row (type 5), the setting rows (type 0: icon, title, subtitle, arrow and
 * a red dot when the row asks for one) and a footer row (type 7). Clicks go to the item click listener
 * that the screen sets.
 */
class AboutHelper : BaseMultiItemQuickAdapter<AboutSettingsModel, BaseViewHolder>() {

    init {
        addItemType(TYPE_SETTING, LayoutResIds.me_app_settings_list_item_with_subtitle)
        addItemType(TYPE_HEADER, LayoutResIds.me_app_about_top)
        addItemType(TYPE_FOOTER, LayoutResIds.me_app_about_bottom)
    }

    fun submitList(list: List<AboutSettingsModel>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: AboutSettingsModel) {
        if (holder.itemViewType != TYPE_SETTING) return
        holder.getView<ImageView>(ViewIds.appSettingsListItemIcon).setImageResource(item.icon)
        holder.getView<TextView>(ViewIds.appSettingsListItemTitle).text = item.title
        holder.getView<TextView>(ViewIds.appSettingsListItemSubTitle).text = item.subtitle
        holder.getView<View>(ViewIds.notificationRedDot).visibility =
            if (item.showRedDot) View.VISIBLE else View.GONE
        // the arrow points the other way in a right-to-left locale
        val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        holder.getView<ImageView>(ViewIds.appSettingsListItemArrow).rotation = if (isRtl) 180f else 0f
    }

    companion object {
        const val TYPE_SETTING = 0
        const val TYPE_HEADER = 5
        const val TYPE_FOOTER = 7
    }
}
