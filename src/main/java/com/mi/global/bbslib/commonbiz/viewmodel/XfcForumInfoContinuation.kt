/*
 * Builds forum info for a short-content detail, either converting the given board locally or
 * fetching the xfc detail from the forum API and converting that.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.ForumInfoModel
import com.mi.global.bbslib.commonbiz.model.XfcForumInfoModel
import com.mi.global.bbslib.commonbiz.model.formatToForumInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun ShortContentDetailViewModel.fetchXfcForumInfo(xfcId: Int, board: Board): ForumInfoModel? {
    // Zero or negative ids skip the network and convert the board.
    return if (xfcId <= 0) {
        board.formatToForumInfoModel()
    } else {
        val xfcForumInfo = ApiServices.awaitCall(ApiServices.getForumApiService2().getXfcDetail(xfcId))
        (xfcForumInfo as XfcForumInfoModel).formatToForumInfoModel()
    }
}
