/*
 * Base AndroidViewModel whose launchers start coroutines in viewModelScope, so they end when the
 * view model is cleared. launchWithLoading passes the block and this view model to
 * RunWithLoadingCoroutine, and launch wraps the block in safeLaunch.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel2(app: Application) : AndroidViewModel(app) {

    /**
     * Starts as false before any request runs.
     */
    val loading = MutableLiveData<Boolean>(false)

    /**
     * Returns the Job so a caller can cancel or wait for the request.
     */
    fun launchWithLoading(block: suspend () -> Unit): Job {
        return viewModelScope.launch { RunWithLoadingCoroutine(this@BaseViewModel2, block) }
    }

    fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch { safeLaunch(block) }
    }

    /** Same as launch; the name the settings screens use for a plain request. */
    fun launchRequest(block: suspend () -> Unit): Job = launch(block)
}
