package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitCsrfRequest2
import okhttp3.RequestBody

class SubmitRequestSuspend(private val viewModel: ForumViewModel,
                        private val csrfToken: String,
                        private val body: RequestBody){
    suspend operator fun invoke(){
        // The caller supplies the CSRF token and body; nothing here adds or checks them.
        viewModel.loadResult.value = SubmitCsrfRequest2(viewModel.repo, csrfToken, body)()
    }
}
