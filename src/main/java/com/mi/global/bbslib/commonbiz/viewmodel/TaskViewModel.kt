/*
 * View model with LiveData slots for tasks, details, status and results, plus an obThread flag;
 * callers pass request blocks that run in its scope.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepo3

class TaskViewModel(application: Application, val repository: NetworkRepo3): BaseViewModel2(application) {
    val taskData = MutableLiveData<Any>()
    val detailData = MutableLiveData<Any>()
    val statusData = MutableLiveData<Any>()
    val resultData = MutableLiveData<Any>()
    /**
     * Starting at false gives observers a defined value before any request runs.
     */
    val obThread = MutableLiveData(false)

    /** Runs a request block (e.g. LoadTasksBlock) in this view model's scope. */
    fun request(block: suspend () -> Unit) {
        launch(block)
    }
}
