package com.mi.global.store.ui

import callbacks.GoodsFlowScrollCallback
import clicks.GoodsClickListener
import com.mi.global.product.adapter.EfficiencyGoodsFlowAdapter
import com.mi.global.store.R
import com.xiaomi.elementcell.bean.flow.GoodsFlowData
import loadmore.LoadMoreRequestListener
import loadview.GoodsLoadMoreView
import scroll.RecyclerScrollHelper

/**
 * Attaches a loaded page of goods to the recycler view for its tab title.
 */
class GoodsFlowLoadedHandler(private val fragment: EfficiencyFragment) :
    (Pair<String?, GoodsFlowData?>?) -> Unit {
    override fun invoke(pag: Pair<String?, GoodsFlowData?>?) {
        var hasMore = false
        val data = pag?.second
        // A full page, items count reaching pageSize, implies more pages; a short or null page
        // ends loading.
        if (data != null && data.pageSize <= data.items.size) hasMore = true

        val view = fragment.bottomTabView
        if (view != null) {
            val title = pag?.first
            val goods = pag?.second?.items
            val recyclerView = view.recyclerViewsByTitle[title]
            // Marks the tab as no longer loading before the adapter is touched.
            view.titleFlags.put(title, false)
            if (recyclerView != null) {
                // A present adapter is assumed to be EfficiencyGoodsFlowAdapter and gets the page
                // appended; otherwise the first page creates one.
                val adapter = if (recyclerView.adapter != null) {
                    (recyclerView.adapter as EfficiencyGoodsFlowAdapter).apply {
                        addData(goods)
                        if (!hasMore) loadMoreEnd()
                    }
                } else {
                    EfficiencyGoodsFlowAdapter(goods).apply {
                        pageIndex = 0
                        columnIndex = 0
                        addItemType(0, R.layout.efficiency_recommend_img_item)
                        addItemType(1, R.layout.efficiency_recommend_video_item)
                        addItemType(2, R.layout.efficiency_recommended_item)
                        pageIndex = view.position
                        columnIndex = view.scrollOffset
                        onItemClickListener = GoodsClickListener(19, view, goods)
                        recyclerView.adapter = this
                        if (hasMore) {
                            // The load-more listener is only installed when the first page is
                            // full.
                            setOnLoadMoreListener(LoadMoreRequestListener(5), recyclerView)
                            setLoadMoreView(GoodsLoadMoreView())
                        }
                        RecyclerScrollHelper(recyclerView, 30, GoodsFlowScrollCallback(view, hasMore, title, this))
                    }
                }
                // Repeats the end call for the existing-adapter path too; calling it twice has the
                // same effect as once.
                if (!hasMore) adapter.loadMoreEnd()
                view.run {
                    // Counts pages delivered for this title; throws if the title has no counter
                    // yet.
                    titleAttached.put(title, titleAttached[title] as Int + 1)
                }
            }
        }
    }
}
