/*
 * Tells the list differ how to compare feed records: identity by post id, and contents by the URL
 * of the first image only.
 */
package headlines.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

class DiscoverDiffCallback :
    DiffUtil.ItemCallback<DiscoverListModel.Data.Record>() {

    override fun areItemsTheSame(
        oldItem: DiscoverListModel.Data.Record,
        newItem: DiscoverListModel.Data.Record
    ): Boolean {
        // Two records are the same row when their aid matches, even if every other field differs.
        return oldItem.aid == newItem.aid
    }

    /**
     * A missing image list, an empty list and a null first URL all become "", so two records that
     * both lack an image count as unchanged and are not rebound.
     */
    override fun areContentsTheSame(
        oldItem: DiscoverListModel.Data.Record,
        newItem: DiscoverListModel.Data.Record
    ): Boolean {
        // Compare only the URL of the first image
        return (
            oldItem.img_info?.let{images->
                images.firstOrNull()?.let {
                        image ->
                    image.url
                }
            } ?: ""
            ) == (
                newItem.img_info
                    ?.let { images -> images.firstOrNull()?.url }
                    ?: ""

                    )
    }
}
