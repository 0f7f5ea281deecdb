package vmsupport

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.PostShortContentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/** Saves the short post (the body) as a new draft with the CSRF token; the answer goes to draftResult. */
class PostShortContentSaveDraftBlock(
    private val viewModel: PostShortContentViewModel,
    private val body: RequestBody,
    private val token: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.draftResult.value = withContext(Dispatchers.IO) {
            ApiServices.awaitCall(ApiServices.getDiscoverApiService2().addDraft(body, token, AnalyticsTracker.region))
        }
    }
}
