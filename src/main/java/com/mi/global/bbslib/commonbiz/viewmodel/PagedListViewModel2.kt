package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.ProposalListModel
import com.mi.global.bbslib.commonbiz.model.ProposalRecordDiffModel
import com.mi.global.bbslib.commonbiz.network.repos.RequestBodyBuilder
import kotlin.jvm.internal.Ref

class PagedListViewModel2(application: Application, val repo: RequestBodyBuilder) : BaseViewModel2(application) {
    /**
     * page starts at 1.
     */
    var page = 1
    var keyword = ""

    /**
     * items is mutable and shared, so callers append to it and clear it themselves.
     */
    val items = ArrayList<ProposalRecordDiffModel>()

    val listData = MutableLiveData<List<ProposalRecordDiffModel>>()
    val stateData = MutableLiveData<Any>()

    /** Creates a proposal on the thread; the outcome arrives in stateData. */
    fun prepareMark(threadId: Long, content: String) = launchWithLoading { ProposalCreateCoroutine(this, threadId, content)() }

    /**
     * Loads the board's proposals from [page] (showing the loading state); page 1 starts the list
     * and the cursor again. ProposalListHandler adds one row per proposal to items and listData.
     */
    fun reload(page: Int, boardId: Int) {
        this.page = page
        if (page == 1) {
            items.clear()
            keyword = ""
        }
        val groupData4Adapter = Ref.ObjectRef<(ProposalListModel) -> Unit>()
        groupData4Adapter.element = ProposalListHandler(this, 0)
        launchWithLoading { ProposalListCoroutine(this, 10, boardId, groupData4Adapter)() }
    }
}
