/*
 * Sends the chosen interests' ids and posts the answer to replyData; an empty list sends nothing.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.InterestModel

suspend fun HomeViewModel.loadInterestIds(list: List<InterestModel>) {
    if (list.isNotEmpty()) {
        replyData.value = com.mi.global.bbslib.commonbiz.network.repos.updateHobbyList(list.map { it.id })
    }
}
