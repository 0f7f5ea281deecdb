/*
 * Binds the rows of a join form in a multi-type RecyclerView adapter. The item type of each
 * wrapper picks both its registered row layout and a branch of convert. Select rows host a nested,
 * wrapping flexbox list driven by a JoinOptionAdapter. Input rows link an EditText to
 * editItem.content through a TextWatcher kept in the view's tag, and title rows show
 * sensitiveTitle. Typed text is written straight back into the items of the data list, so that
 * list itself holds the form's entered values.
 */
package forum.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources4.IdRes
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mi.global.bbslib.commonbiz.model.ForumEditJoinXfcItemWrapper
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonTextView

class ForumEditJoinAdapter (
    data: MutableList<ForumEditJoinXfcItemWrapper>
) : BaseMultiItemQuickAdapter<ForumEditJoinXfcItemWrapper, BaseViewHolder>(data){

    init {
        // The row layouts, as the form adapter is built for its screen: 1 select, 2 input, 3 title.
        addItemType(2, app.resources4.LayoutRes.frm_forum_join_input_item)
        addItemType(1, app.resources4.LayoutRes.frm_forum_join_select_item)
        addItemType(3, app.resources4.LayoutRes.frm_forum_join_title_item)
    }

    /** Registers a row layout for a view type from outside the adapter (BRVAH keeps addItemType protected). */
    fun registerItemType(type: Int, layoutResId: Int) = addItemType(type, layoutResId)

    /**
     * Only types 1, 2 and 3 are bound here. A type added through registerItemType still inflates
     * its layout, but convert leaves it unbound.
     */
    override fun convert(holder: BaseViewHolder, item: ForumEditJoinXfcItemWrapper) {
        when (holder.itemViewType) {
            1 -> {
                val tvTitle = holder.getView<CommonTextView>(IdRes.tvTitle)
                val recyclerView = holder.getView<RecyclerView>(
                    IdRes.selRecyclerView
                )
                val dividerView = holder.getView<View>(IdRes.dividerView)
                // Inside this branch itemViewType is 1, so the divider is always GONE for select
                // rows.
                dividerView.visibility = if (holder.itemViewType == 3) View.VISIBLE else View.GONE
                // Disabling nested scrolling makes the option list move with the outer list
                // instead of scrolling by itself.
                recyclerView.isNestedScrollingEnabled = false
                tvTitle.text = item.selItem?.title ?: ""
                // A new flexbox manager is set on each bind. It wraps options onto further lines,
                // aligned to the start.
                val layoutManager =
                    FlexboxLayoutManager(context).apply {
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.FLEX_START
                    }
                recyclerView.layoutManager = layoutManager
                // A recycled view keeps its first JoinOptionAdapter, and setSelectItem repoints it
                // at the new item. If the existing adapter is of another type, the safe cast
                // yields null and nothing is set.
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = JoinOptionAdapter().apply {
                        setSelectItem(item.selItem)
                    }
                } else {
                    (recyclerView.adapter as? JoinOptionAdapter)?.apply {
                        setSelectItem(item.selItem)
                    }
                }
            }
            2 -> {
                // The watcher captures this item's editItem, so text typed in a recycled view goes
                // to the item it is bound to now. When editItem is null the field shows "" and
                // edits are dropped.
                val editItem = item.editItem
                val tvTitle = holder.getView<CommonTextView>(IdRes.tvTitle)
                val editText = holder.getView<CommonEditText>(IdRes.editText)
                val dividerView = holder.getView<View>(IdRes.dividerView)
                // Inside this branch itemViewType is 2, so the divider is always GONE for input
                // rows.
                dividerView.visibility = if (holder.itemViewType == 3) View.VISIBLE else View.GONE

                tvTitle.text = item.editItem?.title ?: ""
                editText.run {
                    // Views are recycled, so drop the watcher bound to the previous item first.
                    val oldWatcher = tag
                    oldWatcher?.takeIf { it is TextWatcher }
                        ?.let { removeTextChangedListener(it as TextWatcher) }

                    // The text is set after the old watcher is removed and before the new one is
                    // added. This way, loading the stored text writes into no item's content.
                    setText(editItem?.content  ?: "")
                    val textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            editItem?.content = s?.toString()
                        }
                    }
                    addTextChangedListener(textWatcher)
                    // Keeping the watcher in the tag is what lets the next bind of this view find
                    // and remove it.
                    tag = textWatcher
                    // The accessibility description repeats the row title, or "" if there is none.
                    contentDescription = item.editItem?.title ?: ""
                }
            }
            3 -> {
                val tvTitle = holder.getView<CommonTextView>(IdRes.tvTitle)
                // Title rows show sensitiveTitle, falling back to "" when it is null.
                tvTitle.text = item.sensitiveTitle ?: ""
                val dividerView = holder.getView<View>(IdRes.dividerView)
                // Inside this branch itemViewType is 3, so the divider is always VISIBLE for title
                // rows.
                dividerView.visibility = if (holder.itemViewType == 3) View.VISIBLE else View.GONE
            }
        }
    }
}
