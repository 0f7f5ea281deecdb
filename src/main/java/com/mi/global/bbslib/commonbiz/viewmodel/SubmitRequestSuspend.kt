package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitCsrfRequest2
import com.mi.global.bbslib.commonbiz.model.AppResult
import okhttp3.RequestBody

class SubmitRequestSuspend(private val viewModel: ForumViewModel,
                        private val csrfToken: String,
                        private val body: RequestBody){
    suspend operator fun invoke(){
        // The caller supplies the CSRF token and body; nothing here adds or checks them.
        // The answer goes out as an AppResult: code 0 a success, a refusal an error with the server's
        // message, a failed request an error with its exception.
        viewModel.loadResult.value = try {
            val answer = SubmitCsrfRequest2(viewModel.repo, csrfToken, body)()
            if (answer.code == 0) AppResult.Success(answer) else AppResult.Error(Exception(answer.msg))
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            AppResult.Error(e)
        }
    }
}
