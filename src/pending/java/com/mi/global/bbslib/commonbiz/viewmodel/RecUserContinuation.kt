/*
 * Calls fetchRecUser on ApiServices on the IO dispatcher, then stores the result in the
 * component's recUserData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchRecUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecUserContinuation(private val viewModel: FragmentComponent) {

    suspend operator fun invoke() {
        val recUser = withContext(Dispatchers.IO) { ApiServices.fetchRecUser() }
        viewModel.recUserData.value = recUser
    }
}
