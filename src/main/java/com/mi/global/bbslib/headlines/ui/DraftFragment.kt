/*
 * Handles load-more and item taps for the album list held by the activity it is given. Load-more
 * launches another album fetch on the activity's view model. A tap routes to the album feed
 * screen, then builds tracking fields from the tapped album and its post and reports a click event
 * unless the current page is excluded.
 */
package com.mi.global.bbslib.headlines.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.addSequencedTip
import com.mi.global.bbslib.commonbiz.utils.reportEvent
import com.mi.global.bbslib.commonbiz.viewmodel.AlbumFetchLambda
import models.PageConfig
import app.talvozo.PageRegistry
import analytics.EventParams

class DraftFragment(private val activity: HeadlinesAlbumActivity) : OnLoadMoreListener,
    OnItemClickListener {

    override fun onLoadMore() {
        // Fetches only when the view model's page is above 1; at page 1 or lower, a load-more
        // request launches nothing here.
        if (activity.viewModel.page > 1) {
            val viewModel = activity.viewModel
            viewModel.launch(AlbumFetchLambda(viewModel))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the item at this position is null or is not an album item.
        val album = activity.adapter.getItem(position) as AlbumResultModel.Data.AlbumItem
        ARouter.getInstance().build("/headlines/albumFeed")
            .withString("sourceLocation", activity.getCurrentPage())
            .withInt("specialId", album.id)
            .withString("title", album.title)
            .navigation()
        val currentOriginTrackerData = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage(), "colums")
        val postInfo = album.postInfo
        // A null post or link gives an empty post id; the post title and URL below fall back to
        // empty strings in the same way.
        val postId = LinkManager.getPostId(postInfo?.threadLink) ?: ""
        val columnTitle = album.title
        val columnId = album.id
        val postTitle = postInfo?.linkTitle ?: ""
        val openUrl = postInfo?.threadLink ?: ""
        val buttonName = album.displayOrder.toString()
        if (!PageRegistry.isExcludedPage(currentOriginTrackerData)) {
            // Sequence is one-based: the first item, at position 0, reports sequence 1.
            val sequence = position + 1
            val params = EventParams(25)
            params.put(currentOriginTrackerData.currentPage, "page_type")
            params.put(currentOriginTrackerData.sourceLocation, "source_location")
            params.put(currentOriginTrackerData.openPage, "open_page")
            params.put("theme", "module_name")
            params.put(buttonName, "button_name")
            params.addSequencedTip("1222.79.1.1.42466", sequence.toString())
            params.put(sequence, "sequence")
            params.put(openUrl, "open_url")
            params.put(columnTitle, "column_title")
            params.put(columnId, "column_id")
            params.put(postId, "post_id")
            params.put(postTitle, "post_title")
            reportEvent("click", params.build())
        }
    }
}
