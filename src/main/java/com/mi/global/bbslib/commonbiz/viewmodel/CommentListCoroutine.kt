/*
 * Loads one page of comments for a subject and hands it to the detail view model: it stores the
 * subject as the current topic, reads the draft text and edit target, and fetches with the page
 * size, cursor and sort type. Invoking an instance runs the load once.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchCommentList

class CommentListCoroutine(
    private val viewModel: ShortContentDetailViewModel,
    private val subjId: Long,
    private val limit: Int,
    private val after: String,
    private val sortType: Int
) {
    suspend operator fun invoke() {
        loadComments()
    }

    private suspend fun loadComments() {
        // Set before the request, so topicId holds this subject even if the fetch throws.
        viewModel.topicId = subjId
        val draft = viewModel.draftText
        val editData = viewModel.editTarget
        val repository = viewModel.repository
        val response: CommentListModel = repository.FetchCommentList(subjId, limit, after, sortType, draft, editData)
        // The page is posted to deleteResult, where the detail screen observes it.
        viewModel.deleteResult.value = response
    }
}
