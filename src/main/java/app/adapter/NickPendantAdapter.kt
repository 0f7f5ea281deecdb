/*
 * Binds a grid of nickname pendants in which one can be marked selected, loading each image with
 * Coil into its cell. The entry with pendantId -1 is drawn smaller and loads from imageRes, while
 * every other entry loads from image. Selection is held in selectedPendantId. The default tap
 * handler stores the tapped id, redraws all cells with notifyDataSetChanged so the old and new
 * selection both refresh, and then notifies ownerPage. During binding, the cell whose id equals
 * selectedPendantId gets the selected background and a checked accessibility state, and all others
 * get the normal background and an unchecked state.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import app.res.ids.DrawableIds
import app.res.ids.ViewIds
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.NickPendantItem
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt
import com.mi.global.bbs.homepage.HomepageHelpers

class NickPendantAdapter(layoutResId: Int, data: MutableList<NickPendantItem>? = null) :
    BaseQuickAdapter<NickPendantItem, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    /** Told when the user picks a pendant (the page then allows saving). */
    var ownerPage: (() -> Unit)? = null

    /** Tapping a pendant selects it and redraws the grid. */
    var onItemClick: ((NickPendantItem) -> Unit)? = { item ->
        selectedPendantId = item.pendantId
        notifyDataSetChanged()
        ownerPage?.invoke()
    }
    /**
     * Null means nothing is selected; convert compares with ==, so a null only matches an item
     * whose pendantId is also null.
     */
    var selectedPendantId: Int? = null

    public override fun convert(holder: BaseViewHolder, item: NickPendantItem) {
        val ivEmoji = holder.getView<ImageView>(ViewIds.imgEmoji)
        // Both branches set width and height, so a recycled cell never keeps the size of the other
        // kind of entry. Example: the -1 entry becomes 30 by 30 dp, a normal pendant 45 by 45 dp.
        if (item.pendantId == -1) {
            ivEmoji.layoutParams.width = DimensionUtilsKt.dpToPx(30, this.context)
            ivEmoji.layoutParams.height = DimensionUtilsKt.dpToPx(30, this.context)
            val imageUrl = item.imageRes
            val imageLoader =
                Coil.imageLoader(ivEmoji.context)
            val builder = ImageRequest.Builder(ivEmoji.context)
            builder.data(imageUrl)
            builder.target(ivEmoji)
            val request = builder.build()
            imageLoader.enqueue(request)
        } else {
            ivEmoji.layoutParams.width = DimensionUtilsKt.dpToPx(45, this.context)
            ivEmoji.layoutParams.height = DimensionUtilsKt.dpToPx(45, this.context)
            val imageUrl = item.image
            val imageLoader =
                Coil.imageLoader(ivEmoji.context)
            val builder = ImageRequest.Builder(ivEmoji.context)
            builder.data(imageUrl)
            builder.target(ivEmoji)
            val request = builder.build()
            imageLoader.enqueue(request)
        }
        // Both branches set the background and the node info, so a cell that lost the selection is
        // reset when it is redrawn.
        if (selectedPendantId == item.pendantId) {
            holder.getView<View>(ViewIds.rootItem).setBackgroundResource(DrawableIds.bg_emoji_item_selected)
            AccessibilityUtils.setNodeInfo(holder.itemView, { v, info ->
                HomepageHelpers.applyViewFlag(v, "<unused var>", info, "info", true)
                info.isChecked = true
            })
        } else {
            holder.getView<View>(ViewIds.rootItem).setBackgroundResource(DrawableIds.bg_emoji_item_normal)
            AccessibilityUtils.setNodeInfo(holder.itemView, { v, info ->
                HomepageHelpers.applyViewFlag(v, "<unused var>", info, "info", true)
                info.isChecked = false
            })
        }
        // The listener is set again on every bind, so a recycled cell always reports its current
        // item; if onItemClick has been replaced or nulled, taps skip the built-in selection
        // update.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
