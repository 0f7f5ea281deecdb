package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the forum list of the current region (posted to forumListResult) and hands the forum group
 * at [index] to onForumSelected; an index past the list hands on null.
 */
internal class SelectForumInitializer(
    private val vm: CommonViewModel,
    private val index: Int,
    continuation: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) {
            ApiServices.awaitCall(ApiServices.getForumApiService().getForumList())
        }
        vm.forumListResult.value = model
        vm.onForumSelected(model.data.list.getOrNull(index))
    }
}
