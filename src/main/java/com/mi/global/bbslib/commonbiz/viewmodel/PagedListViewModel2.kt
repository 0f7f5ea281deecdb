package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.RequestBodyBuilder

class PagedListViewModel2(application: Application, val repo: RequestBodyBuilder) : BaseViewModel2(application) {
    /**
     * page starts at 1.
     */
    var page = 1
    var keyword = ""

    /**
     * items is mutable and shared, so callers append to it and clear it themselves.
     */
    val items = ArrayList<Any>()

    val listData = MutableLiveData<Any>()
    val stateData = MutableLiveData<Any>()

    /** Creates a proposal on the thread; the outcome arrives in stateData. */
    fun prepareMark(threadId: Long, content: String) = launchWithLoading { ProposalCreateCoroutine(this, threadId, content)() }
}
