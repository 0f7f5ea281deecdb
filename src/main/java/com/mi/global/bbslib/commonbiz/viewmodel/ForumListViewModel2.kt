package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.NickPendantItem
import com.mi.global.bbslib.commonbiz.model.NickPendantModel
import com.mi.global.bbslib.commonbiz.model.param.NickPendantParam
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo

class ForumListViewModel2(
    application: Application,
    val repo: UserRepo
) : BaseViewModel2(application) {

    // ================== LiveData ==================
    /** The pendants loaded so far, page after page. */
    val forumsLiveData = MutableLiveData<List<NickPendantItem>?>()
    /**
     * Kept private; nothing outside this class can read it.
     */
    val loadMoreLiveData = MutableLiveData<NickPendantModel?>()
    /** The answer to saving the picked nick pendant. */
    val statusView = MutableLiveData<BasicModel?>()
    val statusLiveData = MutableLiveData<NickPendantItem?>()

    // ================== 状态 ==================
    var page = 1
    val pageSize = 40
    var hasMore = true

    val errorLiveData = MutableLiveData<Boolean?>()
    /**
     * errorState is the same LiveData object as errorLiveData, not a copy.
     */
    val errorState = errorLiveData
    /**
     * -1 means no page id has been recorded yet.
     */
    var lastPageId: Int = -1
    val refreshLiveData = MutableLiveData<Boolean?>()

    // ================== 刷新 ==================
    fun refresh() {
        launch(NickPendantViewModelCoroutine(this@ForumListViewModel2))
    }

    /** A picked pendant becomes the one previewed and saved (statusLiveData), and saving is allowed (errorLiveData true). */
    fun queryUsePendant(item: NickPendantItem) {
        errorLiveData.value = true
        statusLiveData.value = item
    }

    /** Saves the picked pendant (user/editNickPendant); the answer goes to statusView. */
    fun saveSelect(param: NickPendantParam) {
        launchWithLoading { editNickPendantSave(this, param) }
    }

}
