/*
 * Builds and draws the fixed settings list. The init block clears dataList, fills it with rows
 * whose type picks a layout, and registers one layout per type; convert then binds each row by its
 * view type. Plain rows (type 0), the switch row (type 1) and subtitle rows (type 3) send clicks
 * through SettingsClickListener to the activity's initTitleClickEvent with the row title. The
 * sign-out row (type 4) calls showExitDialog instead, and divider rows (type 2) only toggle their
 * lines. updateCheckStatus finds rows by title, so row titles also serve as keys.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.AppSettingsModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.ui.AppSettingsActivity
import app.res.ids.DrawableIds
import app.res.ids.DrawableResIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Whatever a caller passes as dataList is dropped, because init clears the list before adding the
 * fixed rows.
 */
class AppSettingsAdapter(val activity: AppSettingsActivity,val dataList: ArrayList<AppSettingsModel> = ArrayList()) :
    BaseMultiItemQuickAdapter<AppSettingsModel, BaseViewHolder>(dataList) {

    /**
     * holder.itemViewType comes from each model's type, so every branch may only read views that
     * exist in the layout registered for that type in init.
     */
    override fun convert(holder: BaseViewHolder, item: AppSettingsModel) {
        when (holder.itemViewType) {
            DEFAULT_TYPE -> {
                val ivIcon = holder.getView<ImageView>(ViewIds.appSettingsListItemIcon)
                val tvTitle = holder.getView<TextView>(ViewIds.appSettingsListItemTitle)
                val ivArrow = holder.getView<ImageView>(ViewIds.appSettingsListItemArrow)
                ivIcon.setImageResource(item.icon)
                tvTitle.text = item.title
                // Passes 1 as the type, but every branch of SettingsClickListener makes the same
                // call, so the number does not change the click's effect.
                holder.itemView.setOnClickListener(
                    SettingsClickListener(
                        this,
                        item,
                        1
                    )
                )
                // The direction comes from the default Locale rather than the view. In a
                // right-to-left locale the arrow is turned 180 degrees so it points the other way.
                val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                if (isRtl) {
                    ivArrow.rotation = 180f
                }

                // Screen readers read the row title as the row's description.
                AccessibilityUtils.setDescription(holder.itemView, item.title)
            }

            // Divider rows draw nothing but these two lines. The last rows built in init switch
            // off the bottom line, or both lines, through their model flags.
            FOOTER_LINE -> {
                holder.getView<View>(ViewIds.dividerBottom).visibility =
                    if (item.showDividerBottom) View.VISIBLE else View.GONE
                holder.getView<View>(ViewIds.dividerTop).visibility =
                    if (item.showDividerTop) View.VISIBLE else View.GONE
            }

            // Only the row added with type = 1 (night mode) uses this layout. Its switch is the
            // background of a TextView, chosen from checkStatus.
            LIST_TYPE_TWO -> {
                val ivIcon = holder.getView<ImageView>(ViewIds.appSettingsListItemIcon)
                val tvTitle = holder.getView<TextView>(ViewIds.appSettingsListItemTitle)
                ivIcon.setImageResource(item.icon)
                tvTitle.text = item.title

                val ibCheckBox = holder.getView<TextView>(ViewIds.appSettingsListItemCheckbox)
                tvTitle.text = item.title
                // updateCheckStatus changes checkStatus and calls notifyItemChanged, which runs
                // this branch again and swaps the on or off drawable.
                if (item.checkStatus) {
                    ibCheckBox.setBackgroundResource(DrawableResIds.me_switch_on)
                } else {
                    ibCheckBox.setBackgroundResource(DrawableResIds.me_switch_off)
                }
                holder.itemView.setOnClickListener(
                    SettingsClickListener(
                        this,
                        item,
                        2
                    )
                )

                // announce the row as a switch reflecting the check status
                AccessibilityUtils.setRole(holder.itemView, Switch::class.java) { _, info ->
                    info.isChecked = item.checkStatus
                }
            }

            // Rows for cache, region and language. The view named ibCheckBox holds the row icon
            // here, and the subtitle shows the value set in init, such as the region name.
            LIST_TYPE_THREE -> {
                val ibCheckBox = holder.getView<ImageView>(ViewIds.appSettingsListItemIcon)
                val tvTitle = holder.getView<TextView>(ViewIds.appSettingsListItemTitle)
                val ivArrow = holder.getView<ImageView>(ViewIds.appSettingsListItemArrow)
                val subTitle = holder.getView<TextView>(ViewIds.appSettingsListItemSubTitle)

                ibCheckBox.setImageResource(item.icon)
                tvTitle.text = item.title
                subTitle.text = item.subtitle

                holder.itemView.setOnClickListener(
                    SettingsClickListener(
                        this,
                        item,
                        DEFAULT_TYPE
                    )
                )

                // if system layout is rtl change arrow direction
                val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                if (isRtl) {
                    ivArrow.rotation = 180f
                }

                // Title and subtitle are joined with a space so both are read out, for example the
                // language title followed by its language name.
                AccessibilityUtils.setDescription(holder.itemView, item.title + " " + item.subtitle)
            }

            LIST_TYPE_FOUR -> {
                // Login state is read only when the row binds, so the row shows or hides only
                // after it is bound again.
                holder.itemView.visibility = if (activity.isLogin()) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener {
                    activity.showExitDialog()
                }

                AccessibilityUtils.setDescription(holder.itemView, getString(StringResourceIds.str_sign_out))
            }
        }
    }

    /** Title click callback registered by the settings screen. */
    var onTitleClick: ((String) -> Unit)? = null

    fun setOnRecyclerViewItemClickListener(listener: (String) -> Unit) {
        onTitleClick = listener
    }

    /**
     * Resolves string resources through the activity. This works inside init because activity is a
     * constructor property and is already set when init runs.
     */
    fun getString(resId: Int): String {
        return activity.getString(resId)
    }

    /**
     * checkedStatus 1 turns the switch on, anything else off; the row is found by its title (tag).
     * Only the first row with that title is updated.
     */
    fun updateCheckStatus(checkedStatus: Int, tag: String) {
        // Compares tag with each row title by equality. With no match nothing changes. For
        // example, updateCheckStatus(1, night-mode title) sets checkStatus true on index 1 and
        // redraws position 1.
        for (index in dataList.indices) {
            val item = dataList[index]
            if (item.title == tag) {
                item.checkStatus = checkedStatus == 1
                // The list index is passed unchanged as the position to redraw.
                notifyItemChanged(index)
                break
            }
        }
    }

    init {
        // Clearing first means the list always holds only the rows added below, in this order.
        dataList.clear()
        dataList.add(
            AppSettingsModel(
                DrawableIds.me_settings_notifications,
                getString(StringResourceIds.str_push_message_title),
                "",
                type = DEFAULT_TYPE
            )
        )
        dataList.add(
            AppSettingsModel(
                DrawableIds.me_settings_night_mode,
                getString(StringResourceIds.str_setting_mode),
                "",
                type = 1
            )
        )
        dataList.add(
            AppSettingsModel(
                DrawableResources.icon_privacy,
                getString(StringResourceIds.str_text_privacy),
                "",
                type = DEFAULT_TYPE
            )
        )

        // A type 2 row is a divider that separates groups.
        dataList.add(AppSettingsModel(0, "", "", type = 2))

        dataList.add(
            AppSettingsModel(
                DrawableIds.me_settings_rate,
                getString(StringResourceIds.str_setting_rate),
                "",
                type = DEFAULT_TYPE
            )
        )
        dataList.add(
            AppSettingsModel(
                DrawableIds.me_settings_share,
                getString(StringResourceIds.str_setting_share),
                "",
                type = DEFAULT_TYPE
            )
        )
        dataList.add(
            AppSettingsModel(
                DrawableIds.me_settings_feedback,
                getString(StringResourceIds.str_setting_feedback),
                "",
                type = DEFAULT_TYPE
            )
        )

        dataList.add(AppSettingsModel(0, "", "", type = 2))
        dataList.add(
            AppSettingsModel(
                DrawableIds.me_settings_about,
                getString(StringResourceIds.str_setting_about),
                "",
                type = DEFAULT_TYPE
            )
        )
        // The cache row starts with an empty subtitle.
        dataList.add(
            AppSettingsModel(
                DrawableResIds.me_settings_cache,
                getString(StringResourceIds.str_setting_cache),
                "",
                type = LIST_TYPE_THREE
            )
        )
        // Shows the app's locale name as the subtitle, or an empty string when it is null.
        dataList.add(
            AppSettingsModel(
                DrawableIds.me_settings_region,
                getString(StringResourceIds.str_setting_region),
                LocaleHelper.APP_LOCAL_NAME ?: "",
                type = LIST_TYPE_THREE
            )
        )
        // Shows the current language's name, looked up from the stored language code.
        dataList.add(
            AppSettingsModel(
                DrawableIds.me_settings_language,
                getString(StringResourceIds.str_setting_language),
                CommonUtils.languageNameFor(CommonUtils.languageCode),
                type = LIST_TYPE_THREE
            )
        )

        // The closing group is a divider with its bottom line hidden, then the sign-out row, then
        // a divider with both lines hidden.
        dataList.add(AppSettingsModel(0, "", "", type = 2, showDividerBottom = false))
        dataList.add(AppSettingsModel(0, "", "", type = LIST_TYPE_FOUR))
        dataList.add(AppSettingsModel(0, "", "", type = 2, showDividerBottom = false, showDividerTop = false))
        // Each type used in the rows above (0, 1, 2, 3, 4) gets a layout here; a type without one
        // would have no layout to inflate.
        addItemType(DEFAULT_TYPE, LayoutResIds.me_app_settings_list_item_only_title)
        addItemType(LIST_TYPE_TWO, LayoutResIds.me_app_settings_list_item_with_checkbox_new)

        addItemType(LIST_TYPE_THREE, LayoutResIds.me_app_settings_list_item_with_subtitle)
        addItemType(LIST_TYPE_FOUR, LayoutResIds.me_app_settings_list_item_sign_out)

        addItemType(FOOTER_LINE, LayoutResIds.me_app_settings_list_item_divider)
    }

    var callback: () -> Unit = {}

    /**
     * These values must match the literal type = 1 and type = 2 used in init: LIST_TYPE_TWO is 1
     * and FOOTER_LINE is 2.
     */
    companion object {
        const val DEFAULT_TYPE = 0
        const val FOOTER_LINE = 2
        const val LIST_TYPE_TWO = 1
        const val LIST_TYPE_THREE = 3
        const val LIST_TYPE_FOUR = 4
    }

}
