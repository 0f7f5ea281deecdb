/*
 * Shows forum categories as a single-selection list in which each row acts as a radio button.
 * convert styles each row by comparing its position with selectedPosition: the indicator, bold
 * text and the selected colour appear only on the selected row. Taps go to selectPosition. It asks
 * logged-out users to log in before showing the first category. Otherwise it refreshes the old and
 * new rows, stores the new index and calls onSelectionChanged.
 */
package forum.adapter

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.resources4.IdRes
import app.resources4.LayoutRes
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.ForumListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.utils.FontWeight
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat

class ForumCategoryAdapter private constructor(
    val activity: CommonBaseActivity,
    val list: ArrayList<ForumListItemWrapper>,
) : BaseQuickAdapter<ForumListItemWrapper, BaseViewHolder>(LayoutRes.frm_forum_left_list_item, list) {
    constructor(activity: CommonBaseActivity) : this(activity, ArrayList())

    /**
     * This is evaluated once, at construction. The public constructor passes an empty list, so the
     * value starts at 0.
     */
    var selectedPosition: Int = if (!AccountSessionManager.isLoggedIn() && list.size > 1) 1 else 0
    var onSelectionChanged: (Int) -> Unit = {}
    /**
     * Converts 20dp to pixels the first time it is read and reuses that value afterwards.
     */
    val lastItemBottomMargin = lazy { CommonUtils.dpToPx(context, 20f) }

    override fun convert(
        holder: BaseViewHolder,
        item: ForumListItemWrapper,
    ) {
        val pos = holder.bindingAdapterPosition
        val isSelected = selectedPosition == pos
        // The entity is looked up by the holder's position rather than taken from the item
        // argument.
        val entity = list[pos]
        val categoryName = holder.getView<CommonTextView>(IdRes.forumLeftListItemText)
        val selectedIndicator = holder.getView<View>(IdRes.forumLeftListItemAnchor)
        categoryName.setText(entity.board_type.uppercase(Locale.getDefault()))
        selectedIndicator.setVisibility(if (isSelected) View.VISIBLE else View.GONE)
        categoryName.setFontWeight(if (isSelected) FontWeight.BOLD else FontWeight.REGULAR)
        categoryName.setTextColor(
            if (isSelected) {
                ContextCompat.getColor(context, CommonUiColors.forumItemSelectedTextColor)
            } else {
                ContextCompat.getColor(context, CommonUiColors.forumItemNormalTextColor)
            },
        )
        holder.itemView.run {
            // The listener captures the position at bind time. A rebind replaces it.
            setOnClickListener { selectPosition(pos) }
            isClickable = true
            AccessibilityUtils.setRole(this, RadioButton::class.java) { _, info ->
                // The holder's position is read when accessibility queries the node, so it still
                // matches after the rows shift.
                info.isChecked = selectedPosition == holder.bindingAdapterPosition
            }
        }

        // Only the last row gets the extra bottom margin. Every other row is reset to 0, because
        // recycled holders keep the margin from their last use.
        if (pos == list.size - 1) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin =
                (lastItemBottomMargin.value as Number).toInt()
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
        }
    }

    override fun getItemCount(): Int = list.size

    fun selectPosition(position: Int) {
        // The first category is only available to signed-in users.
        if (!AccountSessionManager.isLoggedIn() && position == 0) {
            // The retry runs after a successful login. At that point isLoggedIn passes and the
            // first category is selected.
            activity.mustLogin { selectPosition(0) }
            return
        }
        // Selecting the current row again does nothing, so onSelectionChanged does not fire twice.
        if (selectedPosition == position) return
        val previousPosition = selectedPosition
        // notifyItemChanged only schedules a rebind. By the time the two rows are redrawn,
        // selectedPosition already holds the new value.
        notifyItemChanged(previousPosition)
        notifyItemChanged(position)
        selectedPosition = position
        onSelectionChanged(position)
    }
}
