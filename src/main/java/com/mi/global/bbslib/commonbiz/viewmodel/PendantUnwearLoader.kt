package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.pendant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes the pendant pendantId off (the takedown request runs on IO) and publishes the answer to
 * removeData.
 */
internal class PendantUnwearLoader(
    private val viewModel: PendantViewModel,
    private val pendantId: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.removeData.value = withContext(Dispatchers.IO) { viewModel.repo.pendant(pendantId) }
    }
}
