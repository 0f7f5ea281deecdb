package listeners

import android.view.View
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.postdetail.adapter.provider.VideoItemProvider
import models.PageConfig
import router.RouteNavigator
import app.talvozo.TrackEvents

/**
 * A click on a video post of the post detail's feed: the click is tracked for the page, then the
 * video detail page opens with the post's aid and the video url.
 */
class VideoClickListener(
    private val provider: VideoItemProvider,
    private val record: DiscoverListModel.Data.Record?,
    private val url: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentPage = provider.activity.curPage
        TrackEvents.trackFeedItem(PageConfig(currentPage, provider.activity.sourcePage), record?.index ?: 0, record)
        RouteNavigator.getInstance().build("/post/videoDetail")
            .withBoolean("isFirstPage", false)
            .withString("sourceLocation", currentPage)
            .withLong("aid", record?.aid ?: 0L)
            .withString("videoUrl", url)
            .navigation()
    }
}
