package pin

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.param.PinResultData

/**
 * Applies the result of pinning or unpinning a post to the post lists that show it.
 */
object PinHelper {

    /**
     * Marks the rows of post [aid] pinned (is_top 1) or not (0) as [data] says, and redraws them.
     */
    @JvmStatic
    fun applyPinResult(adapter: BaseQuickAdapter<PostListItemWrapper, *>, aid: Long, data: PinResultData) {
        adapter.data.forEachIndexed { index, item ->
            val record = item.itemData
            if (record != null && record.aid == aid) {
                record.is_top = if (data.isTop) 1 else 0
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Marks [record] pinned (is_top 1) or not (0) as [data] says.
     */
    @JvmStatic
    fun applyPinResult(data: PinResultData, record: DiscoverListModel.Data.Record) {
        record.is_top = if (data.isTop) 1 else 0
    }
}
