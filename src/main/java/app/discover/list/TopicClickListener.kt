package app.discover.list

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter

class TopicClickListener(viewHolder: Any, i: Int) : View.OnClickListener {
	// 1 and 2 open the topic page; any other value updates the discover fragment
	var type: Int = 0
	var host: Any? = null
	/**
	 * Host must match the type: types 1 and 2 need a DiscoverListAdapter, others a
	 * PostListHeaderAdapter whose fragment is a NewDiscoverFragment, or the casts throw.
	 */
	override fun onClick(view: View?) {
		when (type) {
			0 -> {
				val ff: CommonBaseFragment? = (host as PostListHeaderAdapter).fragment
				(ff as NewDiscoverFragment).discoverViewModel.openForumTab.setValue(1)
			}
			1 -> {
				val sourceLocation: String = (host as DiscoverListAdapter).currentPage
				// The current page is passed both as currentPage and sourceLocation, with
				// isFirstPage set to false.
				HomepageHelpers.buildBooleanPostcard(sourceLocation, "currentPage", "/post/topic", "isFirstPage", false).withString("sourceLocation", sourceLocation).navigation()
			}
			2 -> {
				val sourceLocations: String = (host as DiscoverListAdapter).currentPage
				HomepageHelpers.buildBooleanPostcard(sourceLocations, "currentPage", "/post/topic", "isFirstPage", false).withString("sourceLocation", sourceLocations).navigation()
			}
			else -> {
				val fff: CommonBaseFragment? = (host as PostListHeaderAdapter).fragment
				(fff as NewDiscoverFragment).discoverViewModel.openForumTab.setValue(1)
			}
		}
	}

	init {
		type = i
		host = viewHolder
	}
}
