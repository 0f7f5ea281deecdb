/*
 * Binds the text-content row of a post detail list: the relative-time label, an optional stamp
 * icon and the post body rendered from HTML. Every value is read null-safely from
 * shortContentDetailModel.data, so a missing model gives an empty time label, a hidden stamp and
 * an empty but visible body.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.ViewIds
import app.res3.LayoutIds
import coil.imageLoader
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.utils.fromHtmlCompat
import kotlin.Lazy

class ShortContentTextProvider : BaseItemProvider<PostDetailListItemWrapper>() {

    override val layoutId: Int
        get() = LayoutIds.pd_item_txt_content

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_TXT_CONTENT

    /**
     * The stamp names are read from the string array once, on the first bind that shows a stamp.
     */
    val stampDescriptions: Lazy<Array<String>> = lazy { context.resources.getStringArray(com.mi.global.bbslib.commonui.CommonArrays.stampItems) }


    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        val wrapper = item

        val shortInfo = wrapper.shortContentDetailModel

        val stampView = holder.getView<ImageView>(ViewIds.stampicon)

        val timeText = holder.getView<CommonTextView>(ViewIds.tvTimeAgo)

        val sealInfo = shortInfo?.data?.seal_info

        val shortInfoData = shortInfo?.data

        val timeAgoStr = shortInfoData?.create_time_format ?: ""

        val stampUrl = sealInfo?.seal_img ?: ""

        timeText.text = timeAgoStr

        // The stamp is shown only when seal_img has non-blank text, and Coil loads it
        // asynchronously into the view.
        if (stampUrl.isNotBlank()) {
            stampView.visibility = View.VISIBLE
            val request = ImageRequest.Builder(stampView.context)
                .data(stampUrl)
                .target(stampView)
                .build()
            stampView.context.imageLoader.enqueue(request)

            // A missing id falls back to 0, the first name; the range check skips the description
            // for ids outside the array, for example id 7 when there are five names.
            val id = shortInfoData?.seal_info?.id ?: 0
            if (id >= 0 && id < stampDescriptions.value.size) {
                stampView.contentDescription =
                    context.getString(StringResourceIds.str_des_stamp, stampDescriptions.value[id])
            }

        } else {
            stampView.visibility = View.GONE
        }

        val shortContentTxt = holder.getView<TextView>(ViewIds.shortContentDetailTxtContent)
        shortContentTxt.setTextIsSelectable(true)

        // Only text that is present and blank hides the view; null text takes the else branch and
        // shows an empty string.
        if (shortInfoData?.text_content?.isBlank() == true) {
            shortContentTxt.visibility = View.GONE
            shortContentTxt.layoutParams.height = 0
        } else {
            shortContentTxt.visibility = View.VISIBLE
            shortContentTxt.text = (shortInfoData?.text_content ?: "").fromHtmlCompat()
        }

    }
}
