/*
 * Runs a pendant set request for one id on the IO dispatcher and publishes the response as the
 * view model's wear state.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.PendantSetRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type, so it can be passed wherever a suspend () -> Unit is
 * expected.
 */
internal class PendantLoader(
    private val viewModel: PendantViewModel,
    private val pendantId: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.wearState.value = withContext(Dispatchers.IO) { PendantSetRequest(pendantId, viewModel.repo)() }
    }
}
