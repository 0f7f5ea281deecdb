/*
 * Binds picked local images into a quick-adapter list, loading each item's file path with Coil
 * into its image view. Each item also gets a delete button that removes that row from the adapter.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.widget.ImageView
import app.res3.LayoutIds
import app.res3.ViewIds
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ImageModel
import java.io.File
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ImageListAdapter(
    val images: MutableList<ImageModel> = mutableListOf()
) : BaseQuickAdapter<ImageModel, BaseViewHolder>(
    LayoutIds.pd_reply_post_dialog_img_item,
    images
) {
    /**
     * Constant true, so the delete button is shown on every item.
     */
    private val visible = true

    override fun convert(holder: BaseViewHolder, item: ImageModel) {
        val delBtn = holder.getView<ImageView>(ViewIds.delBtn)
        val img = holder.getView<ImageView>(ViewIds.img)

        AccessibilityUtils.setButtonRole(delBtn)
        // bindingAdapterPosition is negative while the holder has no adapter position, such as
        // during a pending removal, so those taps are dropped instead of calling removeAt(-1).
        delBtn.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { removeAt(it) } }

        val file = File(item.path)
        val loader = Coil.imageLoader(img.context)
        val req = ImageRequest.Builder(img.context).apply {
            data(file)
            target(img)
        }.build()
        loader.enqueue(req)

        delBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
