/*
 * Runs fetchBasicModel with the view model's repo on the IO dispatcher and stores the result in
 * userInfoErrorData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchBasicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ForumDataLoader(
    private val viewModel: DiscoverViewModel2
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.repo
        // The block is given as withContext's second argument instead of a trailing lambda, which
        // behaves the same.
        val result = withContext(
            Dispatchers.IO,
            { fetchBasicModel(repository) }
        )
        viewModel.userInfoErrorData.value = result
    }
}
