package vmsupport

import com.mi.global.bbslib.commonbiz.network.repos.CsrfBodyRequestCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.PushNotificationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/** Sends one push setting change (the JSON body) with the CSRF token; the answer goes to updateResult. */
class PushSettingBlock(
    private val viewModel: PushNotificationViewModel,
    private val csrfToken: String,
    private val body: RequestBody,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.updateResult.value = withContext(Dispatchers.IO) { CsrfBodyRequestCoroutine(viewModel.repo, csrfToken, body)() }
    }
}
