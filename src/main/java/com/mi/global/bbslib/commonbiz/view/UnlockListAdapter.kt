/*
 * Binds each unlock entry of a task-finish result to a list row. Its icon is loaded asynchronously
 * with Coil into the row's ImageView, and its title is shown beside it.
 */
package com.mi.global.bbslib.commonbiz.view

import coil.Coil
import coil.request.ImageRequest
import android.widget.ImageView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import coil.dispose

class UnlockListAdapter(
    layoutResId: Int,
    data: MutableList<TaskFinishModel.UnlockDetails>
) :
    BaseQuickAdapter<TaskFinishModel.UnlockDetails, BaseViewHolder>(layoutResId, data) {
    public override fun convert(holder: BaseViewHolder, item: TaskFinishModel.UnlockDetails) {
        val view = holder.getView<ImageView>(ViewIds.imgUnlock)
        val textUnlock = holder.getView<CommonTextView>(ViewIds.textUnlock)
        // Rows are recycled, so any request still running for this ImageView is cancelled. Without
        // this, an earlier item's icon could land after the new one.
        view.dispose()
        val imageLoader = Coil.imageLoader(view.getContext())
        val imageRequestBuilder = ImageRequest.Builder(view.getContext())
        imageRequestBuilder.data(item.iconImage)
        imageRequestBuilder.target(view)
        // The same placeholder is shown while loading and, through error, when loading fails.
        imageRequestBuilder.placeholder(DrawableResources2.cu_ic_img_placeholder)
        imageRequestBuilder.error(DrawableResources2.cu_ic_img_placeholder)
        val imageRequest = imageRequestBuilder.build()
        imageLoader.enqueue(imageRequest)
        val title = item.title
        // A null title is set as empty text so the recycled row does not keep the previous item's
        // title.
        textUnlock.setText(title ?: "")
    }
}
