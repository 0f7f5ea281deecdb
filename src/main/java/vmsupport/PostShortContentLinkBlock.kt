package vmsupport

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.viewmodel.PostShortContentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/** Fetches the preview of the link the view model keeps as currentText, with the CSRF token; the answer goes to linkResult. */
class PostShortContentLinkBlock(
    private val viewModel: PostShortContentViewModel,
    private val body: RequestBody,
    private val token: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.linkResult.value = withContext(Dispatchers.IO) {
            ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getLinkSeo(viewModel.currentText, token))
        }
    }
}
