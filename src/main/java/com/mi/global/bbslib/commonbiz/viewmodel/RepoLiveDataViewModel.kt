package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.UserSignCalendarModel
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

class RepoLiveDataViewModel(application: Application,val repo: ForumRepository): BaseViewModel2(application) {
    /**
     * Typed as Any, so observers must cast; nothing here enforces a payload type.
     */
    val firstPageResult = MutableLiveData<Any>()
    val searchResult = MutableLiveData<Any>()
    val loadState = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    var isLoading = false
    var pageIndex = 0

    /** Whether Mi coins are on for the sign page (from the app config). */
    var miCoinOpen = false

    /** The sign page's results under the names it observes: sign time zone, remind status, remind toggle answer. */
    val signInfo: MutableLiveData<Any> get() = searchResult
    val signState: MutableLiveData<Any> get() = errorMessage
    val remindState: MutableLiveData<Any> get() = loadState

    /** The check-in reminder's state (1 = on), which pageIndex holds; the reminder check box reads it. */
    val signStatus: Int get() = pageIndex

    /** The check-in calendar of the month asked last: loading, failed, or the model that came back. */
    val signCalendarState = MutableLiveData<SignCalendarState>()

    /** Loads the check-in calendar of the month into firstPageResult (and signCalendarState). */
    fun fetchSignCalendar(year: Int, month: Int) {
        signCalendarState.value = SignCalendarState(true)
        launch {
            try {
                fetchSignCalendarSuspend(year, month)
                signCalendarState.value = SignCalendarState(false, data = firstPageResult.value as UserSignCalendarModel?)
            } catch (e: Exception) {
                signCalendarState.value = SignCalendarState(false, true)
                throw e
            }
        }
    }
}

/** A month's check-in calendar as the sign calendar reads it. */
data class SignCalendarState(val isLoading: Boolean, val isError: Boolean = false, val data: UserSignCalendarModel? = null)
