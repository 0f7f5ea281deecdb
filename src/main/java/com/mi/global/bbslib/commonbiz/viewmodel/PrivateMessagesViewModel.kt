/*
 * Fetches one page of private messages, at most pageSize 20 from the afterId cursor, on
 * Dispatchers.IO and stores it in messagesData. isRefresh chooses between launchRefresh and
 * launchRequest. Nothing here advances afterId or sets hasMore, so the caller must update both
 * between pages.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.PrivateMessagesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import base.BaseViewModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.getPrivateMessages

class PrivateMessagesViewModel(application: Application, private val repo: UserRepo): BaseViewModel(application) {

    val pageSize = 20
    var afterId = ""
    var hasMore = true
    val messagesData = MutableLiveData<PrivateMessagesModel>()

    fun getPrivateMessages(isRefresh: Boolean) {
        if (isRefresh) {
            launchRefresh {
                messagesData.value = withContext(Dispatchers.IO) {
                    repo.getPrivateMessages(pageSize, afterId)
                }
            }
        } else {
            launchRequest {
                messagesData.value = withContext(Dispatchers.IO) {
                    repo.getPrivateMessages(pageSize, afterId)
                }
            }
        }
    }
}
