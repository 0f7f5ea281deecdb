package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.ForumDetailTopListModel
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3

class ActionViewModel(app: Application, val repository: NetworkRepository3) :
    BaseViewModel2(app) {


    val resultLiveData = MutableLiveData<ForumDetailTopListModel?>()

    /** The board's top list, as the forum detail screen observes it. */
    val topListData get() = resultLiveData

    fun submitAction(topicId: Int, newAction: Boolean) {
        // True loads recommendations with the default mode, fixed 3 and 5 and an empty last
        // argument. False loads the top list for the topic.
        if (newAction) {
            val mode = SortTabType.TOP
            launch { ForumRecommendLoader2(this, topicId, mode, 3, 5, "")() }
        } else {
            launch { forumTopListFetchAction(topicId) }
        }
    }

    /** Loads the top list of a board; an xfc board gets the recommended top list. */
    fun loadTopList(boardId: Int, isXfc: Boolean) = submitAction(boardId, isXfc)
}
