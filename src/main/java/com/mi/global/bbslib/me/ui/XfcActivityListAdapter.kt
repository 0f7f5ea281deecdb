/*
 * Shows activities in rows of the me_item_xfc_verify_activity layout, starting from an empty list
 * so rows appear only once data is supplied. Each row loads its image asynchronously and, on tap,
 * opens the QR code route for that activity.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import android.widget.ImageView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.XfcActivityListModel
import com.mi.global.bbslib.commonui.CommonTextView
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonui.DrawableResources2

class XfcActivityListAdapter(val currentPage : String,sourceLocation:String) : BaseQuickAdapter<XfcActivityListModel.XfcActivity, BaseViewHolder>(
    LayoutResIds.me_item_xfc_verify_activity, mutableListOf<XfcActivityListModel.XfcActivity>()
) {
    override fun convert(holder: BaseViewHolder, item: XfcActivityListModel.XfcActivity) {
        val icon = holder.getView<ImageView>(ViewIds.forumIcon)
        val name = holder.getView<CommonTextView>(ViewIds.forumText)
        val activityImage = item.activityImage
        // Uses Coil's shared image loader; the placeholder shows while loading and cu_xfc_default
        // replaces a failed image.
        val imageLoader = Coil.imageLoader(icon.context)
        val request = ImageRequest.Builder(icon.context)
            .data(activityImage)
            .target(icon)
            .placeholder(DrawableResources2.cu_ic_img_placeholder)
            .error(DrawableResources2.cu_xfc_default)
            .build()
        imageLoader.enqueue(request)
        // A null name shows a single space, so text left from a recycled row is still overwritten.
        name.text = item.activityName?:" "
        // Opens /me/xfcQRCode with isFirstPage false and the row's id and name; the listener is
        // reset on each bind, so a recycled view targets its current item.
        holder.itemView.setOnClickListener {
            // 进入二维码页面并传递数据
            HomepageHelpers.buildBooleanPostcard(
                currentPage,
                "currentPage",
                "/me/xfcQRCode",
                "isFirstPage",
                false
            ).withString("sourceLocation", currentPage)
                .withInt("activityId", item.id)
                .withString("activityName", item.activityName)
                .navigation()
        }
    }
}
