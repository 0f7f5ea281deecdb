/*
 * Holds the LiveData fields of a draft-edit screen and sends a report with the user's CSRF token
 * through reportCoroutine.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.reportCoroutine
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftEditViewModel(application: Application, val draftRepo: UserRepo) :
    BaseViewModel2(application) {
    val draftListLive = MutableLiveData<Any>()
    val editLive = MutableLiveData<Any>()
    /**
     * Starts as false, so observers see no spinner until a submit begins.
     */
    val loadingLive = MutableLiveData<Boolean>(false)
    val errorLive = MutableLiveData<Any>()

    /**
     * Sends the feedback form (feedback/add); loadingLive is true while it is on the way and
     * draftListLive is told of the server's answer.
     */
    fun submitFeedback(params: ReportParams) {
        // Set before the coroutine starts, so the spinner shows at once and not after a dispatch
        // delay.
        loadingLive.value = true
        launch {
            try {
                val csrfToken = UserCache.getCsrfToken()
                // The request runs on IO, and the value is assigned only after control leaves that
                // block.
                draftListLive.value = withContext(Dispatchers.IO) { reportCoroutine(params, csrfToken) }
            } finally {
                // The finally block clears the flag even when the request throws or is cancelled,
                // so the spinner cannot stay on; errorLive is not set here.
                loadingLive.value = false
            }
        }
    }
}
