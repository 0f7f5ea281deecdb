/*
 * Binds interest rows for a node adapter in one of two modes chosen by type. Type 0 renders an
 * expandable group header with an arrow and a spoken summary; any other value renders a selectable
 * interest item. Selection lives in each node's isChecked and is mirrored in the NodeAdapter's
 * nodeMap, keyed by node id, which also caps picks at five.
 */
package app.interest

import androidx.appcompat.widget.AppCompatImageView
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base2.entity.node.BaseNode
import com.chad.library.adapter.base2.provider.BaseNodeProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.InterestedExpandItemNode
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import app.adapter.NodeAdapter
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import app.adapter.CheckedItemAction
import app.res.ids.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class InterestedNodeProvider(override val layoutId: Int, val type: Int) : BaseNodeProvider() {
    /**
     * Type 1 gives view type 200; every other type, including header type 0, gives 100.
     */
    override val itemViewType: Int
        get() {
        return when (type) {
            1 -> 200
            else -> 100
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item.let {
            when {
                type != 0 -> {
                    if (it is InterestedItemNode) {
                        val title = helper.getView<CommonTextView>(ViewIds.itemTitle)
                        val nodeItem = it as InterestedItemNode
                        title.text = nodeItem.title
                        val itemCheckBox = helper.getView<AppCompatImageView>(ViewIds.itemCheckbox)
                        // A null isChecked counts as unchecked.
                        if (nodeItem.isChecked == true) {
                            itemCheckBox.setImageResource(DrawableResources2.icon_confirm_selected)
                        } else {
                            itemCheckBox.setImageResource(DrawableResources2.me_checkbox_uncheck)
                        }
                        // The listener is set again on every bind, so it captures the node and
                        // holder of the current bind.
                        helper.itemView.setOnClickListener {
                            // Toggles the interest node, with at most five picks held in nodeMap.
                            val adapter = getAdapter()
                            val checked = nodeItem.isChecked ?: false
                            val nodeAdapter = adapter as? NodeAdapter
                            // The cap only blocks new picks: with five ids already in nodeMap,
                            // unchecking still goes through. An adapter that is not a NodeAdapter
                            // has no cap, no animation and no map.
                            if (nodeAdapter != null && nodeAdapter.nodeMap.size >= 5 && !checked) {
                                ToastUtils.postToast(context, context.getString(StringResourceIds.str_select_interested_limit))
                            } else {
                                // State flips before notifyItemChanged, so the rebind draws the
                                // new icon. nodeAnimator then gets the item and its position, and
                                // nodeMap is updated to match, either mapping the id to the title
                                // or removing the id.
                                nodeItem.isChecked = !checked
                                adapter?.notifyItemChanged(helper.adapterPosition)
                                if (nodeAdapter != null) {
                                    nodeAdapter.nodeAnimator.invoke(item, helper.adapterPosition)
                                    val isChecked = nodeItem.isChecked == true
                                    val map = nodeAdapter.nodeMap
                                    if (isChecked) {
                                        map[nodeItem.id] = nodeItem.title
                                    } else {
                                        map.remove(nodeItem.id)
                                    }
                                }
                            }
                        }
                        // Exposes the row to accessibility as a CheckBox, with a CheckedItemAction
                        // that holds the node.
                        AccessibilityUtils.setRole(helper.itemView, CheckBox::class.java, CheckedItemAction(nodeItem, 4))
                    }
                }
                else -> {
                    if (it is InterestedExpandItemNode) {
                        val title = helper.getView<CommonTextView>(ViewIds.itemTitle)
                        val nodeItem = it as InterestedExpandItemNode
                        title.text = nodeItem.title
                        // The arrow points up while the group is expanded and down while it is
                        // collapsed.
                        val arrow: ImageView = helper.getView<ImageView>(ViewIds.itemArrow)
                        if (nodeItem.isExpanded) {
                            arrow.setImageResource(DrawableResources.icon_arrow_up)
                        } else {
                            arrow.setImageResource(DrawableResources.icon_arrow_down)
                        }
                        val statusDesc = context.getString(
                            if (nodeItem.isExpanded) StringResourceIds.str_des_menu_unfold
                            else StringResourceIds.str_des_menu_closed
                        )
                        // The spoken text joins the title, the child count (0 when childNode is
                        // null) and the expanded or collapsed label.
                        helper.itemView.contentDescription =
                            nodeItem.title + " " + context.getString(
                                StringResourceIds.str_des_menu_info,
                                (nodeItem.childNode?.size ?: 0).toString()
                            ) + " " + statusDesc + " "
                    }
                }
            }
        }
    }
}
