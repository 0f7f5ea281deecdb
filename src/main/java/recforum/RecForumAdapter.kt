package recforum

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.RecFourmModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources

/**
 * Rows of the recommended-forums dialog: itemType 0 is a forum with a tick box for the bulk
 * follow, itemType 1 a forum followed on its own (the box shows whether it is followed).
 */
class RecForumAdapter : BaseMultiItemQuickAdapter<RecFourmModel.Item, BaseViewHolder>() {
    var curPage = ""
    var sourcePage = ""

    init {
        addItemType(0, LayoutIds.recommend_forum_list_item)
        addItemType(1, LayoutIds.recommend_forum_list_item)
    }

    override fun convert(holder: BaseViewHolder, item: RecFourmModel.Item) {
        holder.getView<ImageView>(ViewIds.forumIcon).load(item.icon)
        holder.getView<CommonTextView>(ViewIds.forumName).text = item.board_name ?: ""
        val checkbox = holder.getView<ImageView>(ViewIds.itemCheckbox)
        val ticked = if (item.itemType == 0) item.isChecked else item.isFollow
        checkbox.setImageResource(if (ticked) DrawableResources.icon_confirm_selected else DrawableResources.me_checkbox_uncheck)
        // Type-0 rows are ticked in place; type-1 rows are followed through the dialog's row click.
        if (item.itemType == 0) {
            checkbox.setOnClickListener {
                item.isChecked = !item.isChecked
                notifyItemChanged(holder.layoutPosition)
            }
        }
    }

    /**
     * The ticked type-0 forums, in list order.
     */
    fun getSelectedItems(): List<RecFourmModel.Item> = data.filter { it.itemType == 0 && it.isChecked }

    fun followAll() {
        data.forEach { if (it.itemType == 0) it.isChecked = true }
        notifyDataSetChanged()
    }

    fun cancelFollowAll() {
        data.forEach { if (it.itemType == 0) it.isChecked = false }
        notifyDataSetChanged()
    }
}
