package vmsupport

import com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewMode
import kotlin.coroutines.Continuation

/** The same page load as TopicDetailLoadBlock (a topic's posts into latestList or hotList), as this launch asks. */
class TopicDetailSilentLoadBlock(
    private val type: Int?,
    private val viewModel: TopicDetailViewMode,
    private val topicId: Int,
    private val limit: Int,
    private val after: String,
    private val sort: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() = TopicDetailLoadBlock(type, viewModel, topicId, limit, after, sort, null).invoke()
}
