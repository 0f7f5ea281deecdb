package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository

class CommentPagingViewModel(application: Application, val repo: PostRepository) : BaseViewModel2(application) {
    val pageSize = 10
    var afterCursor: String = ""
    var hasMore: Boolean = true
    val commentsLiveData = MutableLiveData<BasicModel?>()

    /**
     * Each call pages from the current afterCursor; an empty cursor starts from the first page.
     */
    fun load(postId: Long, commentId: String) {
        val pageSize = this.pageSize
        val afterCursor = this.afterCursor
        launchWithLoading(ReplyDetailLoader(this, postId, commentId, pageSize, afterCursor))
    }
}
