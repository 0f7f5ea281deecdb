package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The growth plan's user data (level, points and the points of the next level) for the plan's
 * header; each refresh loads it again (user data API, as the home screen's profile load).
 */
class GrowthViewModel(application: Application) : BaseViewModel2(application) {

    val growthData = MutableLiveData<UserDataModel?>()

    fun refresh() {
        launch {
            growthData.value = withContext(Dispatchers.IO) {
                ApiServices.awaitCall(ApiServices.getMeApiService().getUserData())
            }
        }
    }
}
