package vmsupport

import com.mi.global.bbslib.commonbiz.network.repos.shortContentPost
import com.mi.global.bbslib.commonbiz.viewmodel.PostShortContentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/** Publishes the short post (the body) with the CSRF token; the answer goes to postResult. */
class PostShortContentPublishBlock(
    private val viewModel: PostShortContentViewModel,
    private val body: RequestBody,
    private val token: String,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.postResult.value = withContext(Dispatchers.IO) { shortContentPost(body, token) }
    }
}
