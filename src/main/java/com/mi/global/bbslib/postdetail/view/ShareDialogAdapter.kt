/*
 * Binds the share dialog's grid of targets from three parallel lists indexed by adapter position:
 * label string ids, icon ids and background ids. refreshItems rebuilds the label and icon lists
 * from ShareDialog.shareInfoList and redraws everything; convert then fills each cell and wires
 * its click through MultiActionClickListener with that cell's position.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.event.EventModuleConfigurator
import forum.adapter.MultiActionClickListener
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ShareDialogAdapter(private val shareDialog: ShareDialog) : BaseQuickAdapter<Int,BaseViewHolder>(
    LayoutIds.pd_share_dialog_list_item,data = mutableListOf<Int>()) {

    /**
     * The label list is the adapter's own data list, so clearing or filling it changes the item
     * count directly.
     */
    private val labelResIds: MutableList<Int> get() = data
    private val iconResIds = mutableListOf<Int>()
    private val backgroundResIds = mutableListOf<Int>()

    var itemClickListener: (Int) -> Unit = EventModuleConfigurator(6) as (Int) -> Unit

    companion object {
        const val DEFAULT_ITEM_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        try {
            // The position comes from the holder, not from item, and indexes all three lists.
            val labelResIdPos = holder.bindingAdapterPosition
            val labelResId = labelResIds[labelResIdPos]
            // A label id of 0 shows an empty string instead of calling getString.
            val label = if (labelResId != 0) context.getString(labelResId) else ""
            holder.getView<CommonTextView>(ViewIds.shareDialogListItemText).text = label
            try {
                val iconResId = iconResIds[labelResIdPos]
                // An icon id of 0 marks an empty slot that is kept invisible and not clickable
                if (iconResId != 0) {
                    holder.getView<ImageView>(ViewIds.shareDialogListItemImg).setImageResource(iconResIds[labelResIdPos])
                    holder.itemView.isClickable = true
                    holder.itemView.setOnClickListener(MultiActionClickListener(labelResIdPos, 8, this))
                    AccessibilityUtils.setButtonRole(holder.itemView)
                    holder.itemView.visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(ViewIds.shareDialogListItemImg).apply {
                        setImageDrawable(null)
                        background = null
                    }
                    holder.itemView.isClickable = false
                    holder.itemView.visibility = View.INVISIBLE

                }
                // A missing background entry counts as 0 and leaves the background untouched; this
                // step also runs for invisible slots, after their background was cleared.
                val bgResId = backgroundResIds.getOrNull(labelResIdPos) ?: 0
                if (bgResId != 0) {
                    holder.getView<ImageView>(ViewIds.shareDialogListItemImg).setBackgroundResource(bgResId)
                }
            } catch (e: Exception) {
                LogUtil.e("shareDialog",e.message)
            }
        } catch (e: Exception) {
            LogUtil.e("shareDialog",e.message)
        }
    }

    fun refreshItems(position: Int) {
        // Negative positions leave the lists unchanged; any other value rebuilds all items.
        if (position < 0) return

        labelResIds.clear()
        iconResIds.clear()

        shareDialog.shareInfoList.orEmpty().map { itemData -> itemData.labelRes }.let { labelResIds.addAll(it) }
        shareDialog.shareInfoList.orEmpty().forEach { itemData ->
            iconResIds.add(itemData.icon)
            backgroundResIds.add(itemData.background)
        }

        notifyDataSetChanged()
    }
}
