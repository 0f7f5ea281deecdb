/*
 * Binds feed records to image cards through a ListAdapter, so each submitted list is diffed with
 * DiscoverDiffCallback and only changed rows rebind. Each card shows the first image of its record
 * and, when one is set, a logo, and taps go to the callback.
 */
package headlines.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.headlines.ui.XwdClickHandler
import coil.load
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.DrawableResources2
import res.HeadlineLayouts

/**
 * Image Card Adapter implementation.
 *
 * Shows the first image of each record, with its logo when one is set.
 */
class ImageCardAdapter :
    ListAdapter<DiscoverListModel.Data.Record, CardViewHolder>(DiscoverDiffCallback()) {
    var callback: XwdClickHandler? = null
    var count = 0
    val maxNo = 2
    /**
     * True once count is at least maxNo, e.g. a count of 2 with maxNo 2.
     */
    fun reachedThreshold() = count >= maxNo

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        // The throttled listener captures the item and the position of this bind and hands both to
        // the callback.
        holder.itemView.setThrottleClickListener {
            // With no listener registered the click is dropped.
            callback?.invoke(item, position)
        }
        // With no images or no first URL the image URL is empty.
        val url = item.img_info
            ?.let { it.firstOrNull()?.url }
            ?: ""

        // A null or empty photo_logo hides both the container and the logo, and a set one shows
        // both, so a recycled row never keeps the previous row's logo state.
        holder.logoContainer.visibility = if (item.photo_logo.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.logoView.visibility = if (item.photo_logo.isNullOrEmpty()) View.GONE else View.VISIBLE
        item.photo_logo?.let { holder.logoView.load(it) }
        // The placeholder shows while loading and also when the load fails.
        holder.imageView.load(url) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_ic_img_placeholder)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardViewHolder {
        // Inflated without attaching to the parent, since the RecyclerView attaches the row
        // itself.
        val view =
            parent.context.let {
                LayoutInflater
                    .from(parent.context)
                    .inflate(HeadlineLayouts.item_image_card, parent, false)
            }
        return CardViewHolder(view)
    }
}
