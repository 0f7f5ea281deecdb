package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.RecUserModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.SubmitUserIdsSuspend
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.network.repos.fetchRecUser

/**
 * Holds untyped result and list LiveData. isLoading starts as false.
 */
class RecommendViewModel(application: Application, val repo: UserRepo)
    : BaseViewModel2(application) {
    val resultData = MutableLiveData<Any?>()
    val listData = MutableLiveData<Any?>()
    val isLoading = MutableLiveData(false)
    /** The recommended users, as the dialog lists them. */
    val refreshList = MutableLiveData<RecUserModel>()
    /** Whether at least one user is ticked (the follow button's state). */
    val selectAll = MutableLiveData<Boolean>()
    /** The answer to following the ticked users. */
    val updateView = MutableLiveData<BasicModel>()

    /** Loads the recommended users (the first load and every pull-to-refresh). */
    fun followAll() {
        launch { refreshList.value = ApiServices.fetchRecUser() }
    }

    /** Follows the given users in one request. */
    fun followSelectedUser(userIds: List<String>) {
        launch { updateView.value = SubmitUserIdsSuspend(userIds) }
    }

}
