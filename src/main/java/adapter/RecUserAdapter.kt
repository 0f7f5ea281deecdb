/*
 * Shows recommended users in a multi-type list in which each item's itemType picks the layout
 * registered in init. convert fills the views of user rows only. The selection is worked out on
 * demand from each row's isChecked flag across the adapter's data. Nothing is cached, so a tick
 * changed elsewhere is counted on the next call.
 */
package adapter

import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.RecUserModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * Rows of the recommended-users dialog: itemType 0 is a user with a tick box, itemType 1 the end
 * row the dialog appends after the users.
 */
class RecUserAdapter : BaseMultiItemQuickAdapter<RecUserModel.Item, BaseViewHolder>() {
    var curPage = ""
    var sourceTag = ""

    /**
     * The adapter's own list: rows added here are what it shows.
     */
    val items: MutableList<RecUserModel.Item>
        get() = data

    /**
     * Maps type 0 and type 1 to their layouts; an item's itemType has to be one of these two.
     */
    init {
        addItemType(0, LayoutIds.recommend_user_list_item)
        addItemType(1, LayoutIds.list_item_recommend_end)
    }

    override fun convert(holder: BaseViewHolder, item: RecUserModel.Item) {
        // The end row's layout has no data to bind.
        if (item.itemType != 0) return
        holder.getView<ImageView>(ViewIds.headIcon).load(item.head_url) {
            transformations(CircleCropTransformation())
        }
        holder.getView<CommonTextView>(ViewIds.userName).text = item.user_name
        holder.getView<CommonTextView>(ViewIds.userSignature).text = item.signature ?: ""
        val context = holder.itemView.context
        // The count picks one of three strings: 0 and 1 get their own wording, and any other
        // count, such as 25, goes into the plural format string.
        holder.getView<CommonTextView>(ViewIds.userFollows).text = when (item.follower_num) {
            0 -> context.getString(StringResourceIds.str_follower_zero_count)
            1 -> context.getString(StringResourceIds.str_follower_one_count)
            else -> context.getString(StringResourceIds.str_follower_mult_count, item.follower_num)
        }
        // Only true shows the tick, so a null isChecked counts as unticked.
        holder.getView<ImageView>(ViewIds.itemCheckbox).setImageResource(
            if (item.isChecked == true) DrawableResources.icon_confirm_selected else DrawableResources.me_checkbox_uncheck
        )
    }

    /**
     * The ticked users, in list order.
     */
    fun getSelectedList(): List<RecUserModel.Item> = data.filter { it.itemType == 0 && it.isChecked == true }

    /**
     * Returns the same result as getSelectedList; the type check keeps the end row out even if its
     * flag is set.
     */
    fun selectedItems(): List<RecUserModel.Item> = getSelectedList()
}
