/*
 * Shows video files in a grid where one video can be picked. Each bind sets the cover height,
 * loads a frame of the video as the cover and makes the play button open the file in an external
 * viewer. It also attaches a VideoCheckChangeListener that keeps the row's bind-time position. The
 * choice lives in both selectedPosition and each item's selected flag. The listener updates both
 * and sends Boolean payloads, which the payload overload of convert applies to the checkbox alone.
 * submitList clears the choice whenever a new list arrives.
 */
package com.mi.global.bbslib.selector.adapter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import coil.decode.VideoFrameDecoder
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import imageselector.res.IdRes
import imageselector.res.LayoutRes
import java.io.File
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class VideoGridAdapter(
    val activity: CommonBaseActivity
) : BaseQuickAdapter<ImageModel, BaseViewHolder>(LayoutRes.sel_video_selector_grid_item, ArrayList()) {
    val items: MutableList<ImageModel> = data
    /**
     * Computed once, on first use. screenWidth is the display width, and itemHeight scales it
     * through GridDimensionSupplier: 1080 pixels give a 320-pixel cover height.
     */
    val screenWidth by lazy { GridDimensionSupplier(this, 0).invoke() }
    val itemHeight by lazy { GridDimensionSupplier(this, 1).invoke() }

    /**
     * Index of the picked video, or -1 when none is picked. VideoCheckChangeListener moves it.
     */
    var selectedPosition = -1

    /** The grid's videos (items). */
    val videos: List<ImageModel> get() = items

    override fun convert(holder: BaseViewHolder, item: ImageModel) {
        bindItem(holder, item)
    }

    override fun getItemCount() = items.size

    /**
     * Shows a new video list; the checked row is cleared with it.
     */
    fun submitList(list: List<ImageModel>?) {
        selectedPosition = -1
        setList(list)
    }

    fun bindItem(holder: BaseViewHolder, item: ImageModel) {
        val videoPath = item.path
        // Captured at bind time and given to the checkbox listener, which uses it as the row index
        // when the box is checked.
        val position = holder.bindingAdapterPosition
            val coverImage = holder.getView<RadiusBorderImageView>(IdRes.itemCover)
            val coverCheckBox = holder.getView<CheckBox>(IdRes.itemCheckbox)
            val playButton = holder.getView<ImageView>(IdRes.playButton)

            // The cover fills the width and takes the fixed itemHeight, so every row has the same
            // height.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                height = itemHeight
            }
            coverImage.layoutParams = layoutParams
        val attachmentPath = item.path

        // An empty path, a missing file or a zero-length file shows the placeholder without
        // starting a load.
        if (TextUtils.isEmpty(attachmentPath) ||
                (File(attachmentPath).let { !it.exists() || it.length() <= 0 })) {
                coverImage.setImageResource(DrawableResources2.cu_ic_img_placeholder)
            } else {
                val videoFile = File(attachmentPath)
                coverImage.load(videoFile) {
                    // The cover is a frame of the video.
                    decoderFactory(VideoFrameDecoder.Factory())
                    placeholder(DrawableResources2.cu_ic_img_placeholder)
                    error(DrawableResources2.cu_ic_img_placeholder)
                }
            }

        playButton.setOnClickListener {
            it.context.startActivity(
                Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(videoPath), "video/*")
            )
        }

        // The listener is attached before isChecked is set, so each assignment below that changes
        // the box's state runs it, including its size check.
        coverCheckBox.setOnCheckedChangeListener(
            VideoCheckChangeListener(this, item, coverCheckBox, position)
        )
            coverCheckBox.isChecked = position == selectedPosition
           // Tapping the cover toggles the checkbox through performClick, which runs the same
           // listener.
           coverImage.setOnClickListener { coverCheckBox.performClick() }
        // This assignment overrides the one two lines above, so the box ends up showing the item's
        // selected flag.
        coverCheckBox.isChecked = item.selected

        AccessibilityUtils.setRole(coverImage, RadioButton::class.java) { coverCheckBox.isChecked }
    }

    /**
     * With no payload, the row is fully rebound. A Boolean payload only sets the checkbox, and
     * that change runs its listener again. Any other payload changes nothing here.
     */
    override fun convert(holder: BaseViewHolder, item: ImageModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            bindItem(holder, item)
        } else {
            val payload = payloads[0]
            if (payload is Boolean) {
                val item = holder.getView<CheckBox>(IdRes.itemCheckbox)
                item.isChecked = payload
            }
        }
    }
}
