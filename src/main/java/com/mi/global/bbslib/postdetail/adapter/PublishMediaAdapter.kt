/*
 * Backs the media grid on the publish screen as a list of ImageModel cells: type 1 is a chosen
 * picture or video, type 2 is the add cell that opens the picker, and type 0 is the camera cell.
 * The screen replaces the whole list through setData, which trims it, appends the add cells,
 * clears selectedViews and reports the media count to countListener. convert sizes every cell to a
 * square of itemSize with itemMargin on each side. It routes taps either to PublishActivity
 * methods or to the adapter's item and child click listeners. The counting and copying helpers all
 * skip types 0 and 2, so callers see only real media.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import coil.decode.VideoFrameDecoder
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.ImageTransformations
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.ImageResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import java.io.File
import java.util.Collections
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class PublishMediaAdapter(
    val activity: PublishActivity,
    val videoMode: Boolean
) : BaseMultiItemQuickAdapter<ImageModel, BaseViewHolder>(ArrayList()) {
    /**
     * Holds the list that the adapter's data held at construction, so edits to it are what the
     * grid shows after a notify call.
     */
    val items: MutableList<ImageModel> = data
    /** The chosen media (a copy without the add and camera cells), which the screen adds picks to and sets again. */
    val imageList: MutableList<ImageModel> get() = getMediaItems()
    val spanCount: Int by lazy { 3 }
    /**
     * One third of the screen width in pixels; for example, a 1080 px wide screen gives cells 360
     * px square. It is computed once, so a later change of width is not picked up.
     */
    val itemSize: Int by lazy {
        val screenWidth = activity.resources.displayMetrics.widthPixels
        (screenWidth / spanCount)
    }
    /**
     * 4 dp converted to pixels and truncated; for example, density 2.75 gives 11 px.
     */
    private val itemMargin: Int by lazy { (activity.resources.displayMetrics.density * 4).toInt() }

    // Placeholder cell that opens the image/video picker
    private val addImageModel by lazy { ImageModel("", "", itemType = 2) }

    // Placeholder cell that opens the camera
    private val addVideoModel by lazy { ImageModel("", "", itemType = 0) }

    /**
     * The picture cells' image views bound since the last setData. convert adds each one, a delete
     * tap removes it, and setData clears the list.
     */
    private val selectedViewsLazy = lazy { arrayListOf<View>() }
    val selectedViews: ArrayList<View> by selectedViewsLazy

    val tempList = ArrayList<Any>()

    /**
     * Returns a new list of the non-placeholder cells flagged isUploadPictures, in grid order.
     */
    fun getUploadPictures(): ArrayList<ImageModel> {
        val temp = arrayListOf<ImageModel>()
        items?.takeIf { it.isNotEmpty() }?.forEach { entry ->
            if (entry.isUploadPictures && entry.itemType != 2 && entry.itemType != 0) {
                temp.add(entry)
            }
        }
        return temp
    }

    var countListener: ((Int) -> Unit)? = null

    /** The chosen media themselves, without the add and camera cells. */
    fun getAllMedia(): ArrayList<ImageModel> = getMediaItems()

    /** The chosen pictures that are still local files, to be uploaded. */
    fun getLocalImages(): ArrayList<ImageModel> = getUploadPictures()

    fun getImageCount(): Int = getMediaCount()

    /** The cells as shown; the screen puts a single video here in place of the pictures. */
    val mediaList: MutableList<ImageModel> get() = items

    /** Told whenever setData changes the media (set from the screen). */
    var onItemChanged: (() -> Unit)? = null
        set(value) {
            // Setting this also replaces countListener with a wrapper that drops the count. Any
            // earlier countListener is lost, and setData then calls this value with no argument.
            field = value
            countListener = { value?.invoke() }
        }

    /** A tap on a chosen picture, with its view and position. */
    var onItemClick: ((android.view.View, Int) -> Unit)? = null
        set(value) {
            field = value
            // Registers the adapter's item click listener, which the picture cell's own click
            // handler in convert looks up and calls.
            setOnItemClickListener { _, view, position -> value?.invoke(view, position) }
        }

    var mediaListener: ((BaseViewHolder) -> Unit)? = null

    /**
     * Counts cells other than the add (2) and camera (0) cells; for example, two pictures plus
     * both add cells gives 2.
     */
    fun getMediaCount():Int {
        var count = 0
        if (items.isNotEmpty()) {
            items.forEach {
                if(!(it.itemType == 0 || it.itemType == 2)) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Builds a new list on each call, so changing the result leaves the grid untouched.
     */
    fun getMediaItems():ArrayList<ImageModel> {
        var temp = arrayListOf<ImageModel>()
        if (items.isNotEmpty()) {
            items.forEach {
                if(!(it.itemType == 0 || it.itemType == 2)) {
                    temp.add(it)
                }
            }
        }
        return temp
    }

    /**
     * Each item type gets its own layout before any cell is bound. The grid starts with only the
     * add cell, plus the camera cell outside video mode.
     */
    init {
        addItemType(2, LayoutIds.pd_grid_item_add_img)
        addItemType(0, LayoutIds.pd_grid_item_take_photo_img)
        addItemType(1, LayoutIds.pd_post_short_content_grid_item_img)
        items.add(ImageModel("", "", itemType = 2))
        if (!videoMode) {
            items.add(ImageModel("", "", itemType = 0))
        }
    }

    override fun convert(holder: BaseViewHolder, item: ImageModel) {
        when (holder.itemViewType) {
            0 -> {
                val imgCell = holder.getView<ImageView>(ViewIds.gridCellAddImgBtn)
                imgCell.contentDescription = context.getString(StringResourceIds.str_des_take_photo)
                imgCell.layoutParams.width = itemSize
                imgCell.layoutParams.height = itemSize
                (imgCell.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    itemMargin,
                    itemMargin,
                    itemMargin,
                    itemMargin
                )
                // The row's own height is set as well, so it stays as tall as the square cell.
                holder.itemView.layoutParams.height = itemSize
                AccessibilityUtils.setButtonRole(imgCell)

                imgCell.setOnClickListener {
                    activity.takePhoto()
                }
            }
            1 -> {
                // Video cells share layout 1 with pictures and are told apart by isVideo.
                if (item.isVideo) {
                    val imgCell = holder.getView<ImageView>(ViewIds.postShortContentImgCell)
                    val imgDel = holder.getView<ImageView>(ViewIds.postShortContentImgDelBtn)
                    val playBtn = holder.getView<ImageView>(ViewIds.postShortContentPlayBtn)

                    imgCell.layoutParams.width = itemSize
                    imgCell.layoutParams.height = itemSize
                    (imgCell.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                        itemMargin,
                        itemMargin,
                        itemMargin,
                        itemMargin
                    )

                    // A locally picked video shows a frame decoded from the file, but only when
                    // the path is non-empty and the file exists with some content. Otherwise the
                    // placeholder image is shown.
                    if (item.isUploadAVideo) {
                        val imagePath = item.path
                        if (!TextUtils.isEmpty(imagePath)) {
                            val file = File(imagePath)
                            if (file.exists() && file.length() > 0) {
                                imgCell.load(file) {
                                    // The cell shows a frame of the video.
                                    decoderFactory(VideoFrameDecoder.Factory())
                                    placeholder(ImageResources.cu_ic_img_placeholder)
                                    error(ImageResources.cu_ic_img_placeholder)
                                }
                            } else {
                                imgCell.setImageResource(ImageResources.cu_ic_img_placeholder)
                            }
                        } else {
                            imgCell.setImageResource(ImageResources.cu_ic_img_placeholder)
                        }
                    } else {
                        // A video that has already been uploaded shows its cover image URL
                        // instead, and nothing is loaded when the cover is null or empty.
                        val videoPath = item.videoCover
                        if (!videoPath.isNullOrEmpty()) {
                            imgCell.load(item.videoCover) {
                                placeholder(ImageResources.cu_ic_img_placeholder)
                                transformations(ImageTransformations.defaultTransformation)
                            }
                        }
                    }
                    imgCell.contentDescription =
                        context.getString(StringResourceIds.str_des_attached_video)
                    imgDel.contentDescription =
                        context.getString(StringResourceIds.str_des_remove_video)

                    imgDel.setOnClickListener {
                        activity.removeVideo()
                    }
                    // The play button is made visible here and hidden for pictures, because a
                    // holder may be reused between the two kinds of cell.
                    playBtn.visibility = View.VISIBLE
                    playBtn.setOnClickListener {
                        activity.playVideo(item)
                    }
                } else {
                    val imgCell = holder.getView<ImageView>(ViewIds.postShortContentImgCell)
                    val imgDel = holder.getView<ImageView>(ViewIds.postShortContentImgDelBtn)
                    holder.getView<ImageView>(ViewIds.postShortContentPlayBtn).visibility = View.GONE

                    imgCell.layoutParams.width = itemSize
                    imgCell.layoutParams.height = itemSize
                    (imgCell.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                        itemMargin,
                        itemMargin,
                        itemMargin,
                        itemMargin
                    )

                    val imagePath = item.path
                    // Local pictures load from the file at path; otherwise the remote imageUrl is
                    // loaded when it is non-empty.
                    if (item.isUploadPictures) {
                        val file = File(imagePath)
                        imgCell.load(file) {
                            transformations(ImageTransformations.defaultTransformation)
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.imageUrl)) {
                            val imageUrl = item.imageUrl
                            imgCell.load(imageUrl) {
                                transformations(ImageTransformations.defaultTransformation)
                            }
                        }
                    }
                    imgCell.contentDescription =
                        context.getString(StringResourceIds.str_des_attached_image)
                    imgDel.contentDescription =
                        context.getString(StringResourceIds.str_des_remove_image)
                    selectedViews.add(imgCell)

                    AccessibilityUtils.setButtonRole(imgDel)
                    // bindingAdapterPosition is read at tap time, so the position passed to the
                    // child click listener follows moves and removals made after binding.
                    imgDel.setOnClickListener {
                        selectedViews.remove(imgCell)
                        getOnItemChildClickListener()?.onItemChildClick(this, it, holder.bindingAdapterPosition)
                    }

                    imgCell.setOnClickListener {
                        getOnItemClickListener()?.onItemClick(this, it, holder.bindingAdapterPosition)
                    }
                    // Returning true consumes the long press, so no click follows it. The holder
                    // itself is handed to mediaListener.
                    imgCell.setOnLongClickListener {
                        mediaListener?.invoke(holder)
                        true
                    }
                }
            }
            2 -> {
                val imgCell = holder.getView<ImageView>(ViewIds.gridCellAddImgBtn)
                // In video mode the add cell switches its description and icon to the video ones,
                // while its tap always calls addMedia on the activity.
                imgCell.contentDescription = context.getString(
                    if (videoMode) StringResourceIds.str_des_add_video
                    else StringResourceIds.str_des_add_image
                )
                imgCell.setImageResource(if (videoMode) DrawableResources.ic_add_video_rounded else DrawableResources.ic_add_rounded)
                imgCell.layoutParams.width = itemSize
                imgCell.layoutParams.height = itemSize
                (imgCell.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    itemMargin,
                    itemMargin,
                    itemMargin,
                    itemMargin
                )
                holder.itemView.layoutParams.height = itemSize
                AccessibilityUtils.setButtonRole(imgCell)

                imgCell.setOnClickListener {
                    activity.addMedia()
                }
            }
        }
    }

    /**
     * Non-null input must be an ArrayList, or the cast throws. Empty or null input leaves only the
     * add and camera cells (the add cell alone in video mode).
     */
    fun setData(data: List<ImageModel>?) {
        if (data == null || (data as ArrayList<ImageModel>).isEmpty()) {
            items.clear()
            // The same lazily created add and camera models are reused on every call, unlike the
            // separate ones created in init.
            items.add(addImageModel)
            if (!videoMode) items.add(addVideoModel)
        } else {
            items.clear()

            // Fewer than 9 items keep the add cells at the end. 9 or more are cut to
            // the first 9 with no add cells, e.g. 12 in gives 9 cells.
            if (data.size < 9) {
                items.addAll(data)
                items.add(addImageModel)
                if (!videoMode) items.add(addVideoModel)
            } else {
                items.addAll(data.subList(0, 9))
            }
        }
        // selectedViews is emptied before the rebind, so that convert refills it with only the
        // views of the new picture cells.
        selectedViews.clear()
        notifyDataSetChanged()
        // The count excludes the add and camera cells; for example, 3 pictures in gives 3, and 12
        // in gives 9.
        countListener?.let {
            val temp = arrayListOf<ImageModel>()
            items.forEach {entry ->
                if(!(entry.itemType == 0 || entry.itemType == 2)) {
                    temp.add(entry)
                }
            }
            it(temp.size)
        }
    }

    companion object {
        // Moves the element at fromPosition to toPosition by swapping neighbours
        @JvmStatic
        fun moveItem(fromPosition: Int, toPosition: Int, modelList: List<*>?) {
            // Swaps adjacent elements one step at a time, so the moved element lands at toPosition
            // and those in between shift by one. For example, moving from 1 to 3 swaps (1,2) then
            // (2,3), and the element at 2 ends at 1. Equal positions swap nothing.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(modelList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(modelList, i, i - 1)
                }
            }
        }
    }
}
