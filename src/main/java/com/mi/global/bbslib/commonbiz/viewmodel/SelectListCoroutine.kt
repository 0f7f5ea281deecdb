/*
 * Submits the selected product ids on the IO dispatcher through SubmitProductIds. The answer is
 * stored in the interested view model's messageData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitProductIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectListCoroutine(
    private val viewModel: InterestedViewModel,
    private val selectList: List<Int>
) {
    suspend operator fun invoke() {
        viewModel.messageData.value = withContext(Dispatchers.IO) {
            SubmitProductIds(selectList, viewModel.repo)()
        }
    }

}
