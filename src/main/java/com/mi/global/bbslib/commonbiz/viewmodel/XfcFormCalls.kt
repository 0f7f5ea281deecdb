package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.SubmitXfcFormInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.SubmitXfcFormCoroutine
import com.mi.global.bbslib.commonbiz.network.repos.XfcFormListLoader
import com.mi.global.bbslib.commonbiz.network.repos.getXfcCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The requests behind XfcViewModel's join-form calls, as blocks for its launch: each runs on IO
 * and its result is set on the main thread.
 */
object XfcFormCalls {
    @JvmStatic
    fun loadJoinForm(viewModel: XfcViewModel, xfcId: Int): suspend () -> Unit = {
        viewModel.joinFormList.value = withContext(Dispatchers.IO) { XfcFormListLoader(xfcId).load() }
    }

    @JvmStatic
    fun submitForm(viewModel: XfcViewModel, form: SubmitXfcFormInfoModel): suspend () -> Unit = {
        viewModel.submitResult.value = withContext(Dispatchers.IO) { SubmitXfcFormCoroutine(form)() }
    }

    /** Leaving the fan club: the server's answer goes to basicResult. */
    @JvmStatic
    fun quitXfc(viewModel: XfcViewModel, xfcId: Int): suspend () -> Unit = {
        viewModel.basicResult.value = withContext(Dispatchers.IO) { getXfcCoroutine(xfcId) }
    }
}
