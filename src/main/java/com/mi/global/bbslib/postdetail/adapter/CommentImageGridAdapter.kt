/*
 * Lays out at most four images of one comment in a single row, sizing each square from the screen
 * width minus side padding and gaps, and setting margins by column so the outer edges stay flush.
 * When the comment has more than four images, the fourth cell shows a "+N" cover and its
 * accessibility description gets the same count. Each bound image view is collected in imageViews,
 * and a tap opens the preview with every image URL of the comment, not only the four shown.
 * setData swaps in a new image list, empties the collected views and redraws.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.view.GifImageView
import postdetail.R
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * 评论列表-单个评论-图片布局
 */
class CommentImageGridAdapter @JvmOverloads constructor(
    imgList: ArrayList<CommentListModel.Image> = arrayListOf(),
    paddingWidth: Float = 28f,
    paddingHeight: Float = 28f
) :
    BaseQuickAdapter<CommentListModel.Image, BaseViewHolder>(R.layout.pd_comment_list_image_grid_item, imgList) {
    private val imgList: ArrayList<CommentListModel.Image> = imgList
    val spanCount = 4
    private val spacingSize by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics).toInt()
    }
    /**
     * The factor 2 is there because each gap gets a margin from both of its neighbours. Example:
     * width 1080 px at density 3 gives padding (28+28) dp = 168 px and spacing 9 px, so (1080 -
     * 168 - 9*3*2) / 4 = 858 / 4 = 214 px after integer division.
     */
    private val itemImageSize by lazy { // 屏幕宽度减去两侧padding和图片间距，求出图片宽度
        val metrics = context.resources.displayMetrics
        val horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, paddingWidth + paddingHeight, metrics
        ).toInt()
        (metrics.widthPixels - horizontalPadding - getSpacing() * (spanCount - 1) * 2) / spanCount
    }
    val imageViews by lazy {
        arrayListOf<View>()
    }

    override fun convert(holder: BaseViewHolder, item: CommentListModel.Image) {
        val position = holder.bindingAdapterPosition
        val img = holder.getView<GifImageView>(R.id.img)
        val imgCover = holder.getView<TextView>(R.id.imgCover) // 遮罩层

        img.layoutParams.width = getImageSize()
        img.layoutParams.height = getImageSize()
        imgCover.layoutParams.width = getImageSize()
        imgCover.layoutParams.height = getImageSize()

        // getDefItemCount caps the rows at spanCount, so the position here is only 0 to 3.
        when (position % spanCount) {
            0 -> {
                // 第一个-leftMargin为0
                (img.layoutParams as ConstraintLayout.LayoutParams).run {
                    setMargins(0, getSpacing(), getSpacing(), getSpacing())
                }
            }
            1, 2 -> {
                // 中间图片-设置leftMargin,rightMargin
                (img.layoutParams as ConstraintLayout.LayoutParams).run {
                    setMargins(getSpacing(), getSpacing(), getSpacing(), getSpacing())
                }
            }
            3 -> {
                // 第四个-rightMargin为0
                (img.layoutParams as ConstraintLayout.LayoutParams).run {
                    setMargins(getSpacing(), getSpacing(), 0, getSpacing())
                }

                // 第四个如果>4个需要遮罩层
                if (imgList.size > 4) {
                    imgCover.visibility = View.VISIBLE
                    // The count includes the covered fourth image. Example: 6 images show "+3",
                    // that is 6 - 4 + 1.
                    imgCover.text = "+" + (imgList.size - spanCount + 1)
                } else {
                    imgCover.visibility = View.GONE
                }
            }
        }

        // 加载图片
        img.loadImageSized(getImageSize(), getImageSize(), item.image_url)
        // Only the last column gets this extra description.
        if (position % spanCount == spanCount - 1) {
            AccessibilityUtils.setDescription(img, img.contentDescription.toString() + context.getString(
                    com.mi.global.bbslib.commonui.R.string.str_des_remaining_images,
                    (imgList.size - spanCount + 1).toString()
                ))
        }

        // Views are appended on every bind and emptied only in setData. The preview receives this
        // list together with the bind position.
        imageViews.add(img)

        // 设置图片点击事件
        val list: ArrayList<String?> = arrayListOf()
        imgList.forEach {
            list.add(it.image_url)
        }
        // The preview gets the URLs of all images in imgList, including any hidden behind the
        // cover.
        img.setOnClickListener { ImagePreviewHelper.showImagePreviewDefault(list as ArrayList<String>, imageViews, position, 8) }
    }

    /**
     * 获取间距，padding
     */
    fun getSpacing(): Int {
        return spacingSize
    }

    /**
     * 获取项目大小
     */
    fun getImageSize(): Int {
        return itemImageSize
    }


    /**
     * 最多显示spanCount个
     */
    override fun getDefItemCount(): Int {
        // A comment with 7 images still binds 4 rows.
        return imgList.size.coerceAtMost(spanCount)
    }

    fun setData(imgList: List<CommentListModel.Image>?) {
        // A null or empty list leaves the current images and collected views as they are.
        if (!imgList.isNullOrEmpty()) {
            this.imgList.clear()
            this.imgList.addAll(imgList)
            imageViews.clear()
            notifyDataSetChanged()
        }
    }

}
