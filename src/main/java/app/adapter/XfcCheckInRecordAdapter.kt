/*
 * Binds each check-in record to a list row. A Coil request loads the activity image, three text
 * views show activityName, checkInTime and xfcName, and the check-in mark shows or hides by
 * checkTag. LoadMoreModule adds the library's load-more support at the end of the list.
 */
package app.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.XfcCheckInRecordListModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import app.res.ids.ViewIds
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

/**
 * 签到记录主列表
 */
class XfcCheckInRecordAdapter(layoutResId: Int, data: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a Record, or this cast throws.
        val record = item as XfcCheckInRecordListModel.Record
        val imageView = holder.getView<AppCompatImageView>(ViewIds.imageView)
        val activityName = holder.getView<CommonTextView>(ViewIds.xfcActName)
        val activityTime = holder.getView<CommonTextView>(ViewIds.writeOffTimeText)
        val xfcName = holder.getView<CommonTextView>(ViewIds.xfcInfoText)
        val iv_check_in = holder.getView<AppCompatImageView>(ViewIds.ivCheckIn)


        val activityImageUrl = record.activityImage
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        // The placeholder shows while the image loads and the default drawable shows on failure.
        // The two-argument corner transform sets only the top-left and top-right radii, leaving
        // the bottom corners square.
        val request = ImageRequest.Builder(imageView.context)
            .target(imageView)
                .data(activityImageUrl)
            .placeholder(DrawableResources2.cu_ic_img_placeholder)
            .error(DrawableResources2.cu_xfc_default)
            .transformations(
                RoundedCornersTransformation(
                    DpLazyHolder.getDp11().toFloat(),
                    DpLazyHolder.getDp11().toFloat()
                )
            )
            .build()
        imageLoader.enqueue(request)

        // A missing name or xfcName falls back to a single space, while a missing time falls back
        // to empty text.
        activityName.text = record.activityName ?: " "
        activityTime.text = record.checkInTime ?: ""
        xfcName.text = record.xfcName ?: " "
        // checkTag is nullable, so null acts like false and hides the mark with GONE, which takes
        // no space.
        if (record.checkTag == true) {
            iv_check_in.visibility = View.VISIBLE
        } else {
            iv_check_in.visibility = View.GONE
        }

    }
}
