/*
 * Takes one page of goods for a bottom tab, keyed by the tab title, and puts it into that title's
 * RecyclerView. The first page builds a two-column adapter with click, load-more and exposure
 * handling. Later pages are appended to that adapter. The view's titleFlags mark a page request in
 * flight, and titleAttached counts the pages received per title and supplies the next page number.
 */
package com.mi.global.store.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mi.global.product.adapter.EfficiencyGoodsFlowAdapter
import com.mi.global.shop.widget.exposure.IExposureStateChangeListener
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper
import com.mi.global.store.viewmodel.StoreViewModel
import com.mi.global.store.R
import com.xiaomi.elementcell.bean.TrackEventBean
import com.xiaomi.elementcell.bean.flow.GoodsFlowData
import loadview.GoodsLoadMoreView

class GoodsFlowLoadedHandler(private val fragment: EfficiencyFragment) :
    (Pair<String?, GoodsFlowData?>?) -> Unit {
    override fun invoke(pag: Pair<String?, GoodsFlowData?>?) {
        var hasMore = false
        val data = pag?.second
        // A page counts as full when it holds at least pageSize items. For example, pageSize 10
        // with 10 items gives hasMore true, while 7 items or a null page gives false.
        if (data != null && data.pageSize <= data.items.size) hasMore = true

        val view = fragment.bottomTabView
        if (view != null) {
            val title = pag?.first
            val goods = pag?.second?.items
            // A title with no registered RecyclerView is skipped entirely, and its page counter is
            // not advanced. The flag put just below clears the in-flight mark, so load-more can
            // request again.
            val recyclerView = view.recyclerViewsByTitle[title] as RecyclerView?
            view.titleFlags.put(title, false)
            if (recyclerView != null) {
                // An adapter that already exists is taken as an EfficiencyGoodsFlowAdapter and
                // gets the page appended. Its load-more state then follows whether this page was
                // full.
                val adapter = if (recyclerView.adapter != null) {
                    (recyclerView.adapter as EfficiencyGoodsFlowAdapter).apply {
                        addData(goods)
                        if (hasMore) loadMoreComplete() else loadMoreEnd()
                    }
                } else {
                    EfficiencyGoodsFlowAdapter(goods).apply {
                        pageIndex = 0
                        columnIndex = 0
                        addItemType(0, R.layout.efficiency_recommend_img_item)
                        addItemType(1, R.layout.efficiency_recommend_video_item)
                        addItemType(2, R.layout.efficiency_recommended_item)
                        // These overwrite the zeroes set above with the tab's position and scroll
                        // offset.
                        pageIndex = view.position
                        columnIndex = view.scrollOffset
                        // A tapped goods card opens its first button's link through the page's
                        // callback.
                        onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, itemView, position ->
                            val link = goods?.getOrNull(position)?.buttons?.firstOrNull()?.gotoUrl
                            (view.itemClickListener as EfficiencyActions?)?.bindUrlClick(itemView, link)
                        }
                        // The tab's cards in two columns (a list without a layout manager shows nothing).
                        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        recyclerView.adapter = this
                        if (hasMore) {
                            // The load-more listener is only installed when the first page is
                            // full.
                            // The next page of this title, unless one is already on its way.
                            setOnLoadMoreListener({
                                if (view.titleFlags[title] != true) {
                                    view.titleFlags.put(title, true)
                                    // The page counter for this title is the page requested. The
                                    // cast throws if the title was never entered in titleAttached.
                                    fragment.viewModel.loadGoodsFlow(view.titleAttached[title] as Int, title, title?.let { view.category?.get(it) })
                                }
                            }, recyclerView)
                            setLoadMoreView(GoodsLoadMoreView())
                        }
                        // Cards at least 30% in view are reported as seen, while the page is shown.
                        RecyclerViewExposureHelper(recyclerView, 30, object : IExposureStateChangeListener<Any> {
                            override fun onExposureStateChange(bindExposureData: Any, position: Int, inExposure: Boolean) {
                                if (inExposure && bindExposureData is TrackEventBean) {
                                    StoreViewModel.trackEvent2(bindExposureData.eventName, bindExposureData)
                                }
                            }
                        }, fragment)
                    }
                }
                // This stops load-more on a new adapter whose first page was not full. It repeats
                // loadMoreEnd for an appended short page.
                if (!hasMore) adapter.loadMoreEnd()
                view.run {
                    // The counter rises once for each page delivered, for example 1 to 2, so the
                    // next load-more asks for the following page.
                    titleAttached.put(title, titleAttached[title] as Int + 1)
                }
            }
        }
    }
}
