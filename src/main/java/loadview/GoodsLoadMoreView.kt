package loadview

import app.ids.LayoutIds
import app.ids.ViewIds
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * Footer of a goods list while its next page loads (load_more_view).
 */
class GoodsLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = LayoutIds.load_more_view

    override fun getLoadingViewId(): Int = ViewIds.load_more_loading_view

    override fun getLoadFailViewId(): Int = ViewIds.load_more_load_fail_view

    override fun getLoadEndViewId(): Int = ViewIds.load_more_load_end_view
}
