package forum.adapter

import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import app.resources4.IdRes
import app.resources4.LayoutRes
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.CategoryItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListItemWrapper
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.FontWeight
import java.util.Locale

/**
 * The forum page's category column (ForumFragment): one row per category of the forum list, the
 * selected one marked; a tap hands its row to onCategoryClick, which selects it. The rows are built
 * from categories (the forum list's groups) each time those change, the row at selectMode selected.
 */
class ForumCategoryListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(LayoutRes.frm_forum_left_list_item) {
    /** The rows as the page reads and marks them (the base adapter's own list). */
    val items: MutableList<Any>
        get() = data

    /** The forum list's groups the rows stand for. */
    val categories: MutableList<ForumListItemWrapper> = ArrayList()

    /** The row selected when the categories arrive. */
    var selectMode: Int = 0

    var onCategoryClick: (CategoryItemWrapper) -> Unit = {}

    /** The groups the rows were last built from. */
    private var builtFrom: List<ForumListItemWrapper> = emptyList()

    override fun getItemCount(): Int {
        // New categories (set before notifyDataSetChanged) become the rows here, when the list asks for its size.
        if (categories != builtFrom) {
            builtFrom = ArrayList(categories)
            data.clear()
            categories.forEachIndexed { index, group ->
                data.add(CategoryItemWrapper.of(index, group).also { it.selected = index == selectMode })
            }
        }
        return super.getItemCount()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val row = item as CategoryItemWrapper
        val categoryName = holder.getView<CommonTextView>(IdRes.forumLeftListItemText)
        categoryName.text = row.name.uppercase(Locale.getDefault())
        holder.getView<View>(IdRes.forumLeftListItemAnchor).visibility = if (row.selected) View.VISIBLE else View.GONE
        categoryName.setFontWeight(if (row.selected) FontWeight.BOLD else FontWeight.REGULAR)
        categoryName.setTextColor(
            ContextCompat.getColor(
                context,
                if (row.selected) CommonUiColors.forumItemSelectedTextColor else CommonUiColors.forumItemNormalTextColor
            )
        )
        holder.itemView.setOnClickListener { onCategoryClick(row) }
        AccessibilityUtils.setRole(holder.itemView, RadioButton::class.java) { _, info ->
            info.isChecked = row.selected
        }
    }
}
