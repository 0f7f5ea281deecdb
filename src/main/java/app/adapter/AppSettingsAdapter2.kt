package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.AppSettingsModel
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import java.util.Locale

/**
 * The privacy settings list: rows of type 0 (icon and title), 2 (divider line) and 4 (icon, title
 * and subtitle), on the settings screen's row layouts. Clicks are left to the screen's item click
 * listener, which tells the rows apart by their type.
 */
class AppSettingsAdapter2 : BaseMultiItemQuickAdapter<AppSettingsModel, BaseViewHolder>(ArrayList()) {

    /** The rows, as the privacy screen fills them. */
    val items: MutableList<AppSettingsModel>
        get() = data

    init {
        addItemType(TYPE_TITLE, LayoutResIds.me_app_settings_list_item_only_title)
        addItemType(TYPE_DIVIDER, LayoutResIds.me_app_settings_list_item_divider)
        addItemType(TYPE_SUBTITLE, LayoutResIds.me_app_settings_list_item_with_subtitle)
    }

    override fun convert(holder: BaseViewHolder, item: AppSettingsModel) {
        when (holder.itemViewType) {
            TYPE_TITLE, TYPE_SUBTITLE -> {
                holder.getView<ImageView>(ViewIds.appSettingsListItemIcon).setImageResource(item.icon)
                holder.getView<TextView>(ViewIds.appSettingsListItemTitle).text = item.title
                if (holder.itemViewType == TYPE_SUBTITLE) {
                    holder.getView<TextView>(ViewIds.appSettingsListItemSubTitle).text = item.subtitle
                }
                // The arrow points the other way when the app's locale reads right to left.
                val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                holder.getView<ImageView>(ViewIds.appSettingsListItemArrow).rotation = if (isRtl) 180f else 0f
                AccessibilityUtils.setDescription(holder.itemView, (item.title + " " + item.subtitle).trim())
            }

            TYPE_DIVIDER -> {
                holder.getView<View>(ViewIds.dividerBottom).visibility =
                    if (item.showDividerBottom) View.VISIBLE else View.GONE
                holder.getView<View>(ViewIds.dividerTop).visibility =
                    if (item.showDividerTop) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_DIVIDER = 2
        const val TYPE_SUBTITLE = 4
    }
}
