/*
 * Renders the image-folder list in the selector and highlights one folder. Each folder row loads
 * its cover file through Coil and shows the folder name with the image count. It also gives the
 * last row a bottom margin. Clicks and accessibility actions report the row position to a
 * FolderListCallback. Which row is highlighted depends on selectedPosition, which is read only
 * while rows are bound, so a caller that changes it must rebind rows to move the highlight.
 */
package com.mi.global.bbslib.selector.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.ImageFolderModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.selector.ui.FolderListCallback
import imageselector.res.DrawableRes
import imageselector.res.IdRes
import imageselector.res.LayoutRes
import java.io.File
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ImageFolderAdapter(
    val itemClickListener: FolderListCallback
) : BaseQuickAdapter<ImageFolderModel, BaseViewHolder>(
    LayoutRes.sel_image_selector_category_list_item, data = ArrayList()
) {
    /**
     * Starts at 0, so the first folder is highlighted until a caller changes this and rebinds.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: ImageFolderModel) {
        // Read once per bind; the click handlers below capture this value, not a live lookup.
        val position = holder.bindingAdapterPosition
        val categoryText = holder.getView<TextView>(IdRes.categoryText)
        val categoryImage = holder.getView<ImageView>(IdRes.categoryImage)
        val path = item.folderCoverImg
        // A folder without a cover path keeps whatever the recycled ImageView already showed.
        if (path != null) {
            val imageRequest = ImageRequest.Builder(categoryImage.context)
                .data(File(path)).target(categoryImage)
                .build()
            Coil.imageLoader(categoryImage.context).enqueue(imageRequest)
        }
        item.folderName?.let {
            // For a folder named Camera with 12 images the label reads "Camera (12)".
            categoryText.text = "$it (${item.images?.size})"
        }

        val lp = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // itemCount is data.size, so with 5 folders only position 4 gets the 10dp margin.
        lp.bottomMargin = if (position == itemCount - 1) {
            CommonUtils.dpToPx(context, 10F )
        } else {
            0
        }
        holder.itemView.layoutParams = lp

        val layout = holder.itemView
        if (position == selectedPosition) {
            layout.setBackgroundResource(DrawableRes.sel_image_folder_bg_selected)
        } else {
            layout.setBackgroundResource(DrawableRes.sel_image_folder_bg_normal)
        }

        layout.setOnClickListener {
            itemClickListener(position)
        }
        // Registers the same click action a second time through AccessibilityUtils.setButtonRole, so both paths report the
        // same bound position.
        AccessibilityUtils.setButtonRole(layout) { itemClickListener(position) }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
