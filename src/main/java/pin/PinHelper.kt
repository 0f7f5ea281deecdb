package pin

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.param.PinResultData
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.postdetail.ui.photowall.LifecycleOwnerInfo
import feed.FeedEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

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

    /** Told when a stamp was set on the post. */
    interface OnActionListener {
        fun onAction()
    }

    /**
     * Sets stamp [stampId] on the post of [stampData] (announce/seal, as the post's stamp dialog
     * submits it) while the screen of [owner] lives; on success the post lists hear of the new
     * stamp (FeedEvents.postStamp with the row [position]) and [listener] is told, otherwise the
     * server's message shows.
     */
    @JvmStatic
    fun updateStampData(context: Context, stampData: StampData, position: Int, stampId: Int,
                        owner: LifecycleOwnerInfo, listener: OnActionListener) {
        val lifecycleOwner = owner.lifecycleOwner.get() ?: return
        val appContext = context.applicationContext
        lifecycleOwner.lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    ApiServices.awaitCall(ApiServices.getCommonApiService2().sealAnnounce(
                        JSONObject().apply {
                            put("aid", stampData.aid)
                            put("seal_id", stampId)
                        }.toString().toRequestBody(MediaTypes.jsonMediaType),
                        UserCache.getCsrfToken(),
                    ))
                }
            }.getOrNull()
            if (result != null && result.code == 0) {
                FeedEvents.getInstance().postStamp(stampData.aid, position, stampData.copy(stampId = stampId))
                listener.onAction()
            } else if (owner.activity.get() != null) {
                Toast.makeText(appContext, result?.msg ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
