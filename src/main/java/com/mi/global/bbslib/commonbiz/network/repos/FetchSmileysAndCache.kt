/*
 * Downloads the chat smiley list, stores new entries through the repository's dao, and returns the
 * response unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SmileyModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.SmileyManager
import entity.SkinListItem

/**
 * Fetches the smiley list and stores every smiley that is not cached locally yet.
 */
suspend fun UserRepo.FetchSmileysAndCache(): SmileyModel {
    val body = ApiServices.awaitCall(ApiServices.getMeApiService().getChatSmileys())
    if (!body.data.isNullOrEmpty()) {
        body.data.forEach {
            // Inserts only keys not yet stored, and only while the smiley cache holds a cached
            // value; the code column is extracted from the smiley's value.
            if (dao.getByKey(it.key) == null && SmileyManager.smileyCache.getCached() != null) {
                dao.insert(
                    SkinListItem(
                        it.key, it.value,
                        SmileyManager.extractSmileyCode(it.value),
                        null,
                        it.description
                    )
                )
            }
        }
    }
    // Returned even when nothing was stored.
    return body
}
