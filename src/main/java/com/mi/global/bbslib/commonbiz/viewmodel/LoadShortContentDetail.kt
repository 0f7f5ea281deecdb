/*
 * Loads the forum info of the detail's first board and the goods list for its commodity ids, both
 * on the IO dispatcher, and returns them as a pair. Both fetches start as async children of the
 * receiver scope before either is awaited, so they overlap. Each side of the pair is null when its
 * fetch is skipped. The commodity ids are written to viewModel.tagIds before joinTagIds is called.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ForumInfoModel
import com.mi.global.bbslib.commonbiz.model.GoodsListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.network.repos.goodsListFetch
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 通过 Kotlin 协程并发加载板块信息 + 商品数据
 */
suspend fun CoroutineScope.LoadShortContentDetail(
    data: ShortContentDetailModel?,
    viewModel: ShortContentDetailViewModel
): Pair<ForumInfoModel?, GoodsListModel?> {
    // ----------------------------------------------------
    // 1. 从 data 拿第一个板块（接口数据）
    // ----------------------------------------------------
    val board = data?.data?.board?.firstOrNull()

    // ----------------------------------------------------
    // 2. 再从板块信息里拿 xfc_id，异步拉取板块详情
    // ----------------------------------------------------
    val xfcId = board?.xfc_id ?: 0
    // With no board, no forum request is made and the first element of the pair is null. xfcId
    // falls back to 0 when the board has no xfc_id.
    val boardDeferred = board?.let { async(Dispatchers.IO) { viewModel.fetchXfcForumInfo(xfcId, it) } }

    // ----------------------------------------------------
    // 3. 取商品 tagIds 并异步拉取商品列表
    // ----------------------------------------------------
    // 先把接口里的 commodity_ids 写到 viewModel.tagIds
    viewModel.tagIds = data?.data?.commodity_ids ?: ""
    val tagIds = viewModel.joinTagIds(null)

    val shopEnabled = UserCache.isShopDisplayEnabled() && UserCache.isBbsSiteEnabled()
    // Goods are fetched only when the joined ids are non-blank and both shop display and the bbs
    // site are enabled; otherwise the second element is null.
    val goodsDeferred = if (tagIds.isBlank() || !shopEnabled) {
        null
    } else {
        // goodsListFetch sends the cached shop site on global builds, else the locale.
        async(Dispatchers.IO) {
            goodsListFetch(tagIds)
        }
    }

    // ----------------------------------------------------
    // 4. 等待两个任务完成后再返回
    // ----------------------------------------------------
    val forumInfoModel = boardDeferred?.await()
    val goodsList = goodsDeferred?.await()
    return Pair(forumInfoModel, goodsList)
}
