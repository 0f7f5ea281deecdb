/*
 * Holds cursor paging state for the replies under a comment and starts each page load through
 * launchWithLoading with a ReplyDetailLoader, which gets the view model, post id, comment id, page
 * size and current cursor.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository

class CommentPagingViewModel(application: Application, val repo: PostRepository) : BaseViewModel2(application) {
    val pageSize = 10
    var cursor: String = ""
    var hasMore: Boolean = true
    val replyListData = MutableLiveData<ReplyDetailModel?>()

    fun loadReplies(postId: Long, commentId: String?) {
        val pageSize = this.pageSize
        val afterCursor = this.cursor
        // A null commentId is passed on as an empty string.
        launchWithLoading(ReplyDetailLoader(this, postId, commentId.orEmpty(), pageSize, afterCursor))
    }
}
