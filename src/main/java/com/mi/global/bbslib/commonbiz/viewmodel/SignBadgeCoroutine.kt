/*
 * A suspending function object that runs the repos-package sign-badge call for one user on the IO
 * dispatcher and writes its result into a paged list view model's items.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonbiz.network.repos.SignBadgeCoroutine as SignBadgeCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * It implements suspend () -> Unit, so callers start it by invoking the object itself instead of
 * calling a load method.
 */
internal class SignBadgeCoroutine(private val vm: PagedListViewModel7, private val userId: String, continuation: Continuation<*>?) : suspend () -> Unit {
    // The repository request block runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        // SignBadgeCall is the repos SignBadgeCoroutine imported under an alias so it does not
        // clash with this class's name. It is built from the repository and userId, then invoked
        // with the IO block's CoroutineScope as its argument.
        withContext(Dispatchers.IO) { SignBadgeCall(vm.repository, userId)(this) }
            .also { vm.items.value = it }
    }
}
