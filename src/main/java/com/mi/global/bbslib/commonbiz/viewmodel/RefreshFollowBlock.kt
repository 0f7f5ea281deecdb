/*
 * Runs the user status fetch on the IO dispatcher, exposed as a plain suspend function value that
 * callers can invoke directly.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchUserStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshFollowBlock(private val viewModel: CommonViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            fetchUserStatus()
        }
    }
}
