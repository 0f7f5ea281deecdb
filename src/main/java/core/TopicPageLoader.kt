package core

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicList
import com.mi.global.bbslib.commonbiz.viewmodel.TopicViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the next page of topics (the view model's page size after the cursor, sorted by stype)
 * into topics; the view model's paging follows the page.
 */
class TopicPageLoader(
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
