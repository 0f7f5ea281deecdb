/*
 * Renders the post detail's related-goods row as a horizontal list and pages in more goods as it
 * is scrolled. convert splits the post's comma-separated commodity_ids to count them, fills the
 * shared ShopListAdapter with the wrapper's shopData, and enables load-more only when there are
 * more than 15 ids. loadMoreGoods takes the next 15 ids after those already shown, fetches them on
 * the IO dispatcher in the activity's lifecycle scope, and appends the result. goodsCount, set by
 * convert, is what loadMoreGoods checks to end paging.
 */
package com.mi.global.bbslib.postdetail.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.view.LoadMoreViewProvider
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.ui.SpacingItemDecoration
import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.network.repos.goodsListFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendOwnerProvider(val parentAdapter: PostDetailAdapter) :
    BaseItemProvider<PostDetailListItemWrapper>() {
    /**
     * Id count from the last convert; loadMoreGoods ends paging once the shown goods reach it.
     */
    var goodsCount: Int = 0
    /**
     * Single instance, added only when the adapter is first attached, so rebinding the same
     * RecyclerView does not stack spacing.
     */
    val spaceDecoration = SpacingItemDecoration(1)
    /**
     * Ids of goods loaded so far: the first 15 set in convert, plus each fetched batch.
     */
    val goodsIds: ArrayList<String> = ArrayList()
    /**
     * One adapter reused across binds; its load-more listener passes the adapter itself to
     * loadMoreGoods.
     */
    val goodsAdapter =
        ShopListAdapter(parentAdapter.currentPage, parentAdapter.sourceLocation).apply {
            loadMoreModule.loadMoreView = LoadMoreViewProvider(1)
            loadMoreModule.setOnLoadMoreListener { loadMoreGoods(this) }
        }

    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val tvTitle: CommonTextView = helper.getView(ViewIds.shopTitle)
        val rvShopList: RecyclerView = helper.getView(ViewIds.shopList)

        // A missing or blank id string gives null and so a count of 0; "a,b,c" gives three ids.
        val goodIds = item.shortContentDetailModel?.data?.commodity_ids
            ?.takeIf { it.isNotBlank() }
            ?.run { split(",") }
        goodsCount = goodIds?.size ?: 0
        tvTitle.text = context.getString(StringResourceIds.str_related_goods)
        rvShopList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // A RecyclerView without an adapter gets goodsAdapter and the decoration; one that already
        // has an adapter keeps it and only gets new data.
        if (rvShopList.adapter == null) {
            goodsAdapter.exposureListener?.refresh()
            goodsIds.clear()
            // Only the first page of 15 ids is recorded here.
            goodIds?.let { list -> goodsIds.addAll(list.take(15)) }
            item.shortContentDetailModel?.let { goodsAdapter.detailModel = it }
            goodsAdapter.setList(item.shopData?.toList())
            rvShopList.adapter = goodsAdapter
            rvShopList.addItemDecoration(spaceDecoration)
        } else {
            goodsAdapter.exposureListener?.refresh()
            goodsIds.clear()
            goodIds?.let { list -> goodsIds.addAll(list.take(15)) }
            (rvShopList.adapter as? ShopListAdapter)?.apply {
                item.shortContentDetailModel?.let { detailModel = it }
            }?.setList(item.shopData?.toList())
        }
        // only more than 15 linked goods can be paged in
        goodsAdapter.loadMoreModule.isEnableLoadMore = goodsCount > 15
    }

    /**
     * Pages in the next (up to 15) of the post's linked goods after those shown; the paging ends
     * when none are left or the server sends none.
     */
    fun loadMoreGoods(goodsAdapter: ShopListAdapter) {
        // Ids come from parentAdapter's model, not from the bound item.
        val allIds = parentAdapter.shortContentDetailModel?.data?.commodity_ids
            ?.takeIf { it.isNotBlank() }?.split(",").orEmpty()
        // The offset is the count already shown; e.g. with 40 ids and 15 shown, ids 16 to 30 are
        // fetched; with 40 shown the list is empty and paging ends.
        val nextIds = allIds.drop(goodsAdapter.data.size).take(15)
        if (nextIds.isEmpty()) {
            goodsAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        parentAdapter.activity.lifecycleScope.launch {
            // A thrown fetch becomes null through runCatching and, like an empty reply, ends
            // paging.
            val more = runCatching {
                withContext(Dispatchers.IO) { goodsListFetch(nextIds.joinToString(",")) }
            }.getOrNull()?.goodsList
            if (more.isNullOrEmpty()) {
                goodsAdapter.loadMoreModule.loadMoreEnd()
            } else {
                goodsAdapter.addData(more)
                goodsIds.addAll(nextIds)
                // With 40 ids, the batch that brings the count to 40 ends paging; otherwise
                // loadMoreComplete lets the next scroll ask again.
                if (goodsAdapter.data.size >= goodsCount) goodsAdapter.loadMoreModule.loadMoreEnd()
                else goodsAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override val itemViewType: Int
        get() = PostDetailListItemWrapper.TYPE_SHOP_VIEW

    override val layoutId: Int
        get() = LayoutIds.pd_post_shop_list_layout
}
