/*
 * Loads one page of the pendant list through the me service; pageNum and pageSize are passed
 * through without any bounds check.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PendantModel

class FetchPendantList(private val owner: UserRepo,
                       private val pageNum: Int,
                       private val pageSize: Int) {
    suspend operator fun invoke(): PendantModel {
        owner.network.run {
            return awaitCall(meApiService2.getPendantList(pageNum, pageSize))
        }
    }
}
