/*
 * Fetches the app config on the IO dispatcher, then stores the result in the view model's userData
 * on the caller's context.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchAppConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppConfigCoroutine(
    private val viewModel: AccountViewModel
) {

    suspend operator fun invoke() {
        viewModel.userData.value = withContext(Dispatchers.IO) {
            fetchAppConfig()
        }
    }
}
