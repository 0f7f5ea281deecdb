package vmsupport

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewMode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of a topic's posts in the given sort ("latest" for type 0, else "hot") into
 * latestList or hotList; handleListResult moves that feed's cursor on.
 */
class TopicDetailLoadBlock(
    private val type: Int?,
    private val viewModel: TopicDetailViewMode,
    private val topicId: Int,
    private val limit: Int,
    private val after: String,
    private val sort: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) {
            ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getTopicContentList(topicId, limit, after, sort))
        }
        val latest = type == 0
        viewModel.handleListResult(model, latest)
        (if (latest) viewModel.latestList else viewModel.hotList).value = model
    }
}
