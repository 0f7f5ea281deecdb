/*
 * Handles clicks on image-grid cells in one of two modes fixed by type. Type 0 passes the model
 * and its current position to the adapter's selectionCallback. Any other type first asks
 * MediaUploadUtils about the file and shows any non-blank message as a toast. If there is no
 * message, it applies single-select or multi-select rules to the adapter's models and refreshes
 * the activity title.
 */
package com.mi.global.bbslib.selector.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonui.StringResourceIds

class ImageItemClickListener(
    val adapter: ImageGridAdapter,
    val item: ImageModel,
    val holder: BaseViewHolder,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // selectionCallback is nullable; when unset, the click does nothing.
                adapter.selectionCallback?.invoke(item, holder.bindingAdapterPosition)
            }

            else -> {
                val path = item.path
                // A non-blank result blocks selection entirely; only the toast is shown.
                var message = MediaUploadUtils.checkUploadFile(
                    adapter.activity,
                    path
                )
                if (message.isNotBlank()) {
                    adapter.activity.toast(message)
                } else if (!adapter.isMultiSelect) {
                    // In single-select mode a click on a different cell moves the selection;
                    // clicking the last selected cell again toggles its flag.
                    if (holder.bindingAdapterPosition != adapter.lastSelectedPosition) {
                        adapter.selectItem(holder.bindingAdapterPosition)
                        adapter.activity.refreshTitle()
                    } else {
                        // In this branch lastSelectedPosition equals the clicked position, so this
                        // is the clicked model.
                        val image: ImageModel? = adapter.items[adapter.lastSelectedPosition]
                        image!!.selected = !image.selected
                        adapter.notifyItemChanged(adapter.lastSelectedPosition, image)
                    }
                } else if (adapter.activity.canSelect() || item.selected) {
                    // Reached when the limit still allows another pick or the cell is already
                    // selected, so deselecting always works even at the maximum.
                    item.selected = !item.selected
                    // Stamps the moment of this toggle on the model, whether it was selected or
                    // deselected.
                    item.ts = System.currentTimeMillis()
                    adapter.activity.refreshTitle()
                    // Runs after the flag flip so other cells are recomputed against the new
                    // count.
                    adapter.refreshSelectionState()
                    adapter.notifyItemChanged(holder.bindingAdapterPosition, item)
                } else {
                    adapter.activity.toast(StringResourceIds.max_image_selected_hint)
                }
            }
        }
    }
}
