/*
 * Fetches the comment list for one aid from the second discover API service, suspending until
 * awaitCall returns the model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun ShortContentDetailViewModel.loadCommentList(aid: Long): CommentListModel {
    return ApiServices.awaitCall(
        ApiServices.getDiscoverApiService2().getCommentList(
            aid, 10, "", 2, draftText, editTarget,
        ),
    )
}
