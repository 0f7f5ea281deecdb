package core

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicList
import com.mi.global.bbslib.commonbiz.viewmodel.TopicViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The same page load as TopicPageLoader, run without the loading indicator: the next page of
 * topics (page size after the cursor, sorted by stype) into topics, paging following it.
 */
class TopicSearchLoader(
    private val viewModel: TopicViewModel,
    private val page: Int,
    private val after: String,
    private val stype: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) { ApiServices.fetchTopicList(viewModel.pageSize, after, stype) }
        viewModel.updatePaging(model)
        viewModel.topics.value = model
    }
}
