package feed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.utils.RegionLinks
import headlines.HeadlinesMoreListItemWrapper
import headlines.adapter.HeadlineListAdapter

/**
 * A click on a row of the headlines list. A thread of another region (countryName and region set)
 * opens through the region-switch dialog; any other thread opens its post detail and is reported
 * to the adapter's itemListener with the row's position.
 */
class HeadlineItemClickListener(
    private val countryName: String?,
    private val region: String?,
    private val adapter: HeadlineListAdapter,
    private val holder: BaseViewHolder,
    private val item: HeadlinesMoreListItemWrapper,
    private val thread: HeadlinesModel.Data.Thread?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val thread = thread ?: return
        if (!countryName.isNullOrBlank() && !region.isNullOrBlank()) {
            RegionLinks.openInRegion(adapter.activity, region, countryName, thread.region_info?.link)
            return
        }
        adapter.itemListener?.invoke(v ?: return, holder.bindingAdapterPosition)
        ARouter.getInstance().build("/post/postDetail")
            .withLong("aid", thread.aid)
            .withString("sourceLocation", adapter.currentPage)
            .navigation()
    }
}
