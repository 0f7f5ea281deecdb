/*
 * Handles a tap on a video row. It first logs a "post_videostart" event with the element's index,
 * URL and page config, then routes to "/post/videoDetail". The route carries the article id, the
 * source page, the video index and the video URL.
 */
package postdetail.quill

import android.view.View
import models.PageConfig
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import router.RouteNavigator

class VideoClickListener(
    val owner: QuillVideoProvider,
    val item: PostDetailListItemWrapper,
    val position: Int,
    val url: String,
    val articleId: Long
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val sourcePage = owner.sourcePage
        // The page names are read from the provider at click time, but they were copied from the
        // activity when the provider was built.
        val pageConfig = PageConfig(owner.curPage, sourcePage)
        val shortContentDetailModel = item.shortContentDetailModel
        TrackEvents.trackVideoClick(position, shortContentDetailModel, url, "post_videostart", pageConfig)
        RouteNavigator.getInstance().build("/post/videoDetail").withLong("aid", articleId).withString("sourceLocation", sourcePage).withInt("videoIndex", position).withString("videoUrl", url).navigation()
    }
}
