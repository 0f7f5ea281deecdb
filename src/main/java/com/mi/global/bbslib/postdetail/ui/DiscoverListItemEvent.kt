package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.feedRowType
import com.mi.global.bbslib.commonui.CommonLoadingView

/**
 * Outcome of loading a page of a topic tab's posts (TopicDetailViewPagerFragment, first tab): the
 * page's rows or a failure; isInitAPI tells the first page from a next one.
 */
sealed class DiscoverListItemEvent {
    abstract val isInitAPI: Boolean

    class Success(override val isInitAPI: Boolean, val dataSize: Int?, val list: List<PostListItemWrapper>) : DiscoverListItemEvent()

    class Error(override val isInitAPI: Boolean) : DiscoverListItemEvent()

    companion object {
        /** A failed answer (code not 0) is an Error; the records become one feed row each. */
        fun of(isInitAPI: Boolean, model: DiscoverListModel?): DiscoverListItemEvent {
            if (model == null || model.code != 0) return Error(isInitAPI)
            val records = model.data?.records.orEmpty()
            return Success(isInitAPI, records.size, records.map { PostListItemWrapper(it.feedRowType(), it) })
        }
    }
}

/** The same outcome for the topic's second tab (not sealed: the tab handles only its pages). */
abstract class DiscoverListItemState {
    abstract val isInitAPI: Boolean

    class Success(override val isInitAPI: Boolean, val dataSize: Int?, val list: List<PostListItemWrapper>) : DiscoverListItemState()

    class Error(override val isInitAPI: Boolean) : DiscoverListItemState()

    companion object {
        fun of(isInitAPI: Boolean, model: DiscoverListModel?): DiscoverListItemState =
            when (val event = DiscoverListItemEvent.of(isInitAPI, model)) {
                is DiscoverListItemEvent.Success -> Success(isInitAPI, event.dataSize, event.list)
                is DiscoverListItemEvent.Error -> Error(isInitAPI)
            }
    }
}

/** What a topic tab's loading view shows: loading, the list, or the error state of a failed first page. */
class DiscoverListEvent(val isLoading: Boolean, val isError: Boolean = false) {
    companion object {
        fun getErrorEvent() = DiscoverListEvent(isLoading = false, isError = true)
    }
}

fun CommonLoadingView.fillData(event: DiscoverListEvent) {
    when {
        event.isError -> showError()
        event.isLoading -> startLoading()
        else -> stopLoading()
    }
}

/** A post's state after an action on it (PostActionViewModel.resultData): the row with that aid shows the record. */
class ResultData(val aid: Long, val record: DiscoverListModel.Data.Record?)
