/*
 * Shows up to three avatar images in a RecyclerView. Each avatar is a square ImageView created in
 * code and filled by Coil from a URL string held in items. Callers fill items directly.
 * onCreateViewHolder sizes each view from the dp values read once when the adapter is built, and
 * onBindViewHolder casts the item at that position to String and queues a circle-cropped load.
 */
package app.headlines.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonui.DrawableResources
import kotlin.math.min
import coil.transform.CircleCropTransformation

class AvatarAdapter : RecyclerView.Adapter<SimpleViewHolder>() {

    val items = mutableListOf<Any>()

    val itemSize = DpLazyHolder.getDp22()
    val itemMargin = DpLazyHolder.getDp2()

    init {
        items.apply { reverse() }
    }

    /**
     * Get list item count
     */
    override fun getItemCount(): Int {
        // Caps the row at three: with five URLs only positions 0 to 2 are bound, and every item
        // after the third is ignored.
        return min(items.size, 3)
    }

    /**
     * Bind item data to view
     */
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val imageView = holder.itemView as? ImageView
        // Every item must be a String; a non-String item makes this cast throw during binding.
        val url = items[position] as String
        if (imageView != null) {
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).apply {
                data(url)
                target(imageView)
                // The same drawable serves while loading and when the load fails, so a bad URL
                // still leaves a placeholder in the slot.
                placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
                error(DrawableResources.pd_head_portrait_empty_login_icon)
                transformations(CircleCropTransformation())
            }.build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
                width = itemSize
                height = itemSize
                topMargin = itemMargin
                bottomMargin = itemMargin
            }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return SimpleViewHolder(imageView)
    }
}
