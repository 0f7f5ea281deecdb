package callback

import app.talvozo.ExposeTracker
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.me.ui.MyFavoritesActivity
import com.mi.global.bbslib.me.ui.MyPostListActivity
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import models.PageConfig

/**
 * The exposure callback of the own post lists (DiscoverListAdapter.onExposeCallback): kind 14 is
 * the favourites screen, kind 15 the own posts screen. A post (aid) that came into view at a
 * position is reported as a feed exposure of the screen's page.
 */
class ActivityCallback(private val activity: CommonBaseActivity, private val kind: Int) : (Long, Int) -> Unit {
    override fun invoke(aid: Long, position: Int) {
        val adapter: DiscoverListAdapter = when (kind) {
            14 -> (activity as MyFavoritesActivity).adapter
            else -> (activity as MyPostListActivity).adapter
        }
        val record = adapter.items.firstOrNull { it.itemData?.aid == aid }?.itemData
        ExposeTracker.exposeDiscoverRecord(
            PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage()),
            position,
            record
        )
    }
}
