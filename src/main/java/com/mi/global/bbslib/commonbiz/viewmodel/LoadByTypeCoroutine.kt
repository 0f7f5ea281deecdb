/*
 * Runs SubmitDialogType for the given type against the home view model's repo on the IO dispatcher
 * and stores the result in followData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitDialogType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadByTypeCoroutine(
    private val viewModel: HomeViewModel,
    private val type: String
) {
    suspend operator fun invoke() {
        viewModel.followData.value = withContext(Dispatchers.IO) {
            SubmitDialogType(type, viewModel.repo)()
        }
    }
}
