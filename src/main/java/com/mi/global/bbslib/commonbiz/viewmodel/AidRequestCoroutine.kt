/*
 * Wraps a request for one aid as a suspend function that runs when invoked.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

class AidRequestCoroutine(
    private val vm: PostActionViewModel,
    private val aid: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        com.mi.global.bbslib.commonbiz.network.repos.requestByAid(aid)
    }
}
