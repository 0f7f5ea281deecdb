/*
 * Sends the given form through SubmitXfcFormCoroutine on the IO dispatcher and stores the answer
 * in owner.resultLive.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.SubmitXfcFormInfoModel
import com.mi.global.bbslib.commonbiz.network.repos.SubmitXfcFormCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Submits an Xfc form */
class SubmitXfcFormJob(
    private val owner: RepoBackedViewModel,
    private val form: SubmitXfcFormInfoModel,
) {
    suspend operator fun invoke() {
        // The assignment happens only after the IO block returns its answer.
        owner.resultLive.value = withContext(Dispatchers.IO) {
            // Only the form is passed, not the owner's repository.
            SubmitXfcFormCoroutine(
                form,
            )()
        }
    }
}
