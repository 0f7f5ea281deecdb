/*
 * Displays one photo-wall entry: the record's first image sized by its aspect ratio, the author's
 * avatar and name, a marker when the record has several images, and an optional source logo inside
 * imgXia. setPhotoData is the single entry point. It sizes the photo through setImgWidthWithHeight
 * before starting the image load, then fills the author and source views. Child views are looked
 * up lazily after init inflates the layout. Clicks on the more button or the author views go to
 * the onItemMoreClick and onUserInfoClick callbacks.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import coil.dispose

class PhotoWallItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val imagePhoto by lazy { findViewById<ImageView>(ViewIds.imagePhoto) }
    private val imageUser by lazy { findViewById<ImageView>(ViewIds.imageUser) }
    private val tvTextUser by lazy { findViewById<CommonTextView>(ViewIds.tvTextUser) }
    private val imageMore by lazy { findViewById<ImageView>(ViewIds.imageMore) }
    private val imageMoreIcon by lazy { findViewById<ImageView>(ViewIds.imageMoreIcon) }
    private val imgXia by lazy { findViewById<ConstraintLayout>(ViewIds.imgXia) }
    private val imgXiaIcon by lazy { findViewById<ImageView>(ViewIds.imgXiaIcon) }
    private val imageWidth by lazy { context.imageWidth }
    private val imgXiaMinHeight by lazy { context.imgXiaMinHeight }
    private val imgXiaIconWidth by lazy { context.imgXiaIconWidth }
    /**
     * The icon height is the icon width times 0.336, truncated toward zero.
     */
    private val imgXiaIconHeight by lazy { (imgXiaIconWidth * 0.336).toInt() }

    init {
        // Inflation has to come first, because the listeners below trigger the first lazy
        // findViewById lookups.
        inflate(context, LayoutIds.item_photo_wall, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        imageMore.setThrottleClickListener {
            onItemMoreClick?.invoke()
        }
        imageUser.setThrottleClickListener {
            onUserInfoClick?.invoke()
        }
        tvTextUser.setThrottleClickListener {
            onUserInfoClick?.invoke()
        }
    }

    fun setPhotoData(record: DiscoverListModel.Data.Record?) {
        // Only the first image is used; img is null when the record, its list or the list's first
        // entry is missing.
        val img = record?.img_info?.let {
            it.getOrNull(0)
        }
        setImgWidthWithHeight(img)
        imagePhoto.load(img?.url) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_ic_img_placeholder)
        }

        val author = record?.author
        val avatar = author?.head_url
        val authorName = author?.author_name
        val sourceName = record?.photo_logo

        // Cancels any request still pending for a reused view, so an earlier avatar cannot land
        // after the new one.
        imageUser?.dispose()
        imageUser.load(avatar)
        tvTextUser.text = authorName ?: ""
        AccessibilityUtils.setButtonRole(tvTextUser)
        // A null image list counts as zero, so the marker shows only for two or more images.
        imageMoreIcon.isVisible = (record?.img_info?.size ?: 0) > 1

        val isSourceShow = !sourceName.isNullOrEmpty()
        imgXia.isVisible = isSourceShow
        imgXiaIcon.isVisible = isSourceShow

        // A null source skips the load; an empty source still loads but the views stay hidden.
        sourceName?.let { imgXiaIcon.load(it) }
    }

    private fun setImgWidthWithHeight(imgInfo: DiscoverListModel.Data.Record.ImgInfo?) {
        val img = imgInfo
        val imgWidth = imageWidth
        // With no image info, the height equals the width, giving a square.
        val imgHeight = if (img == null) {
            imgWidth
        } else {
            // Use the given ratio, else width / height, else a square image
            val ratio = when {
                img.ratio != 0F -> img.ratio
                img.height != 0 && img.width != 0 -> img.width.toFloat() / img.height
                else -> 1F
            }
            // Keep the aspect ratio between 9:16 and 4:3
            val finalRatio = when {
                ratio < 9F / 16F -> 9F / 16F
                ratio > 4F / 3F -> 4F / 3F
                else -> ratio
            }
            (imgWidth / finalRatio).toInt()
        }
        imagePhoto.layoutParams.height = imgHeight
        imgXia.layoutParams
        minimumHeight = imgXiaMinHeight
        imgXiaIcon.layoutParams.run {
            width = imgXiaIconWidth
            height = imgXiaIconHeight
        }
    }

    companion object {
        const val NONE = 0

        /** The item's scaled corner icon width (the one its icon is laid out with). */
        fun scaleIconWidth(view: PhotoWallItemView): Int = view.context.imgXiaIconWidth

        private val Context.imgXiaIconWidth
            get() = run {
                (661f * 0.336).toInt()
            }

        private val Context.imgXiaMinHeight
            get() = run {
                0
            }

        private val Context.imageWidth
            get() = run {
                0
            }
    }

    /**
     * A null callback makes the matching click do nothing; the listeners read the current value on
     * each click.
     */
    var onItemMoreClick: (() -> Unit)? = null
    var onUserInfoClick: (() -> Unit)? = null
}
