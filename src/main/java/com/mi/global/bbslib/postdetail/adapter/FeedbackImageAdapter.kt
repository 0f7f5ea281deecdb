/*
 * Runs the image picker grid of a feedback form: a list of picked image models plus at most one
 * trailing "add image" tile. Rows with itemType 0 are the add tile, and every other row is a
 * picked image. Both kinds are drawn square from imageSizeLazy with a 10dp right margin, and taps
 * go to ShareClickListener with code 1 for the tile and 0 for an image. The delete button and
 * setData append the tile only while fewer than maxImages images remain, and getImageItems strips
 * it back out for the caller.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.ViewIds
import app.res3.LayoutIds
import coil.load
import coil.transform.RoundedCornersTransformation
import java.io.File
import kotlin.Lazy
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class FeedbackImageAdapter : BaseMultiItemQuickAdapter<ImageModel, BaseViewHolder>(arrayListOf()) {

    val items: MutableList<ImageModel>
        get() = data

    /**
     * Cap on picked images; once the list holds this many, no add tile is appended.
     */
    val maxImages = 3

    /**
     * Each size is computed on first read and then cached for the adapter's lifetime.
     */
    val baseSizeLazy: Lazy<Int> = lazy(DeferredWidthFactory(this, 0) as () -> Int)
    val imageSizeLazy: Lazy<Int> = lazy(DeferredWidthFactory(this, 1) as () -> Int)

    /**
     * The one tile instance that setData and the delete path append, so repeated appends reuse
     * this object.
     */
    val addImageItem = createAddImageModel()

    init {
        // The list starts with the add tile alone, so an empty grid still offers a way to add
        // images.
        items.add(createAddImageModel())

        // View type 0 maps to the add-tile layout and 1 to the image layout, and convert switches
        // on the same numbers.
        addItemType(0, LayoutIds.pd_feedback_grid_item_add_img)
        addItemType(1, LayoutIds.pd_feedback_grid_item_img)
    }

    override fun convert(holder: BaseViewHolder, item: ImageModel) {
        when (holder.itemViewType) {
            0 -> {
                val image = holder.getView<ImageView>(ViewIds.gridCellAddImgBtn)
                AccessibilityUtils.setButtonRole(image)
                image.layoutParams.height = imageSizeLazy.value
                image.layoutParams.width = imageSizeLazy.value
                (image.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    0,
                    0,
                    CommonUtils.dpToPx(context, 10f),
                    0
                );
                image.setOnClickListener(ShareClickListener(this, 1))
                AccessibilityUtils.setDescription(image, StringResourceIds.str_des_add_image)
            }

            1 -> {
                val image = holder.getView<ImageView>(ViewIds.postShortContentImgCell)
                image.layoutParams.width = imageSizeLazy.value
                image.layoutParams.height = imageSizeLazy.value
                (image.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    0,
                    0,
                    CommonUtils.dpToPx(context, 10f),
                    0
                )
                // item.path is read as a local file path and loaded by Coil; a file that fails to
                // load shows the placeholder drawable through error().
                val file = File(item.path)
                image.load(file) {
                    placeholder(DrawableResources2.cu_ic_img_placeholder)
                    error(DrawableResources2.cu_ic_img_placeholder)
                    transformations(
                        RoundedCornersTransformation(
                            DpLazyHolder.getDp6().toFloat(),
                            DpLazyHolder.getDp6().toFloat(),
                            DpLazyHolder.getDp6().toFloat(),
                            DpLazyHolder.getDp6().toFloat()
                        )
                    )
                }
                image.setOnClickListener(
                    ShareClickListener(
                        this,
                        0
                    )
                )

                val delBtn = holder.getView<ImageView>(ViewIds.delBtn)
                AccessibilityUtils.setButtonRole(delBtn)
                delBtn.setOnClickListener {
                    // The position is read at click time, not bind time, because earlier deletions
                    // shift rows without rebinding this holder.
                    val pos = holder.layoutPosition
                    items.removeAt(pos)
                    notifyItemRemoved(holder.layoutPosition)
                    // 如果移除后没有类型为 0 的项且图片数量不足，则添加一项
                    val hasAddImage = items.any { it.itemType == 0 }
                    // Example: three images with no tile, then one deleted, leaves two rows; 2 <
                    // 3, so the tile is appended at index 2.
                    if (!hasAddImage && data.size < maxImages) {
                        items.add(addImageItem)
                        // The insert is reported at the last index, matching the add to the end.
                        notifyItemInserted(data.size - 1)
                    }
                }

                AccessibilityUtils.setDescription(image, StringResourceIds.str_des_image)
                AccessibilityUtils.setDescription(delBtn, StringResourceIds.str_delete)
            }
        }
    }

    /**
     * Returns a new list of every row that is not the add tile, in display order; with only the
     * tile present it is empty.
     */
    fun getImageItems(): ArrayList<ImageModel> {
        val imageItems = arrayListOf<ImageModel>()
        val data = items
        if (data.isNotEmpty()) {
            data.forEach {
                if (it.itemType != 0) {
                    imageItems.add(it)
                }
            }
        }
        return imageItems
    }

    /**
     * Replaces all rows and redraws the whole grid. Example: two images give three rows (two
     * images plus the tile), three images give three rows with no tile, and an empty list leaves
     * only the tile.
     */
    fun setData(data: List<ImageModel>) {
        val isEmpty = data.isEmpty()
        val addImg = addImageItem
        val items = items
        if (isEmpty) {
            items.clear()
            items.add(addImg)
        } else {
            items.clear()
            items.addAll(data)
            if (data.size < maxImages) {
                items.add(addImg)
            }
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Each call builds a new model carrying the same tag strings and 0L.
         */
        fun createAddImageModel() = ImageModel(
            "add_img_tag",
            "add_img_tag",
            0L
        )
    }
}
